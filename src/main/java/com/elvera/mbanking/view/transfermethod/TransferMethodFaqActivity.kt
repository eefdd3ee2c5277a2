/*
 * Inflates the toolbar-detail layout, sends the toolbar's back action to
 * TransferMethodFaqBackPress and gives the right-hand layout's clicks to FaqToggleListener, which
 * shares one boolean holder with the binding.
 */
package com.elvera.mbanking.view.transfermethod

import android.os.Bundle
import app.ui.binding.ToolbarDetailBinding as ToolbarDetailBinding2
import app.ui.callbacks.TimeoutActivity
import transfermethod.ui.FaqToggleListener
import transfermethod.ui.TransferMethodFaqBackPress
import kotlin.jvm.internal.Ref

class TransferMethodFaqActivity: TimeoutActivity(){

    companion object {
        const val DEFAULT_INDEX = 0
    }

    lateinit var binding : ToolbarDetailBinding2

    override fun onCreate(savedInstanceState: Bundle?){
        super.onCreate(savedInstanceState)
        binding = ToolbarDetailBinding2.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.setOnBackListener(TransferMethodFaqBackPress(this@TransferMethodFaqActivity))
        // A new BooleanRef starts with element false, and the listener gets this holder rather
        // than a plain Boolean, so it can read and change one value across clicks.
        val flag = Ref.BooleanRef()
        binding.rightLayout.setOnClickListener(FaqToggleListener(flag,binding))
    }

}

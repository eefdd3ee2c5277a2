/*
 * Shows a static notes screen before the source-account step; its only behaviour is that tapping
 * the next button opens ZalriRelSourceActivity on top of it.
 */
package com.elvera.mbanking.view.zalriRel

import android.content.Intent
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import app.ui.listener.BaseViewBindingActivity
import com.elvera.mbanking.databinding.ActivityAccountThingsToNoteBinding
import app.format.setClickListener

class AccountThingsToNoteActivity : BaseViewBindingActivity<ViewBinding>() {

    override fun createBinding(): ViewBinding {
        // The base class only sees a plain ViewBinding, so initListeners has to cast it back to
        // reach btnNext.
        return ActivityAccountThingsToNoteBinding.inflate(layoutInflater)
    }

    override fun initViews(savedInstanceState: Bundle?) {
    }

    override fun initListeners() {
        (binding as ActivityAccountThingsToNoteBinding).btnNext.setClickListener {
            startActivity(Intent(this, ZalriRelSourceActivity::class.java))
        }
    }
}

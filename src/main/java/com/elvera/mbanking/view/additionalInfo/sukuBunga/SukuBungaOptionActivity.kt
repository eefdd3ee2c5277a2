/*
 * Offers three panels, and each one opens SukuBungaActivity with its own account-type code.
 */
package com.elvera.mbanking.view.additionalInfo.sukuBunga

import android.content.Intent
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import app.ui.listener.BaseViewBindingActivity
import com.elvera.mbanking.databinding.ThreePanelBinding
import app.format.setClickListener

class SukuBungaOptionActivity : BaseViewBindingActivity<ViewBinding>() {
    val ui: ThreePanelBinding
        get() = binding as ThreePanelBinding

    override fun createBinding(): ViewBinding = ThreePanelBinding.inflate(layoutInflater)

    override fun initListeners() {
        ui.layoutTabungan.setClickListener { openSukuBunga("01001") }
        ui.layoutDeposito.setClickListener { openSukuBunga("01002") }
        ui.layoutGiro.setClickListener { openSukuBunga("01003") }
    }

    override fun initViews(savedInstanceState: Bundle?) {
    }

    /**
     * The extra key and the codes 01001, 01002 and 01003 must match what SukuBungaActivity reads
     * and branches on. Any other code would leave the title empty there.
     */
    private fun openSukuBunga(type : String){
        val intent = Intent(this,SukuBungaActivity::class.java)
        intent.putExtra("EXTRA_TIPE_SUKU_BUNGA", type)
        startActivity(intent)
    }
}

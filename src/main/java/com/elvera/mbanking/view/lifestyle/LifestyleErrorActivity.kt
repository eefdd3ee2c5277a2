/*
 * Error screen for the lifestyle feature whose button and back action both start LifestyleActivity
 * again.
 */
package com.elvera.mbanking.view.lifestyle

import android.content.Intent
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.elvera.mbanking.databinding.LinearButtonBinding
import app.format.setClickListener
import app.ui.listener.BaseViewBindingActivity

class LifestyleErrorActivity : BaseViewBindingActivity<LinearButtonBinding>() {
    override fun createBinding(): LinearButtonBinding {
        return LinearButtonBinding.inflate(layoutInflater)
    }

    /**
     * Runs the base back handling first, then starts LifestyleActivity; this activity does not
     * finish itself here.
     */
    override fun onBackPressCallback() {
        super.onBackPressCallback()
        this.startActivity(Intent(this, LifestyleActivity::class.java))
    }

    /**
     * No view setup is needed beyond the inflated layout.
     */
    override fun initViews(savedInstanceState: Bundle?) {

    }

    override fun initListeners() {
        binding.btnBack.setClickListener {
            this.startActivity(Intent(this, LifestyleActivity::class.java))
        }
    }
}

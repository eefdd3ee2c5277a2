/*
 * Closing screen whose OK button finishes it, with shortcuts to chat, email and phone. All buttons
 * except the chat one route clicks through DebouncedClickListener's onSafeClick, and the saved
 * language is applied to the context before strings are read.
 */
package com.elvera.mbanking.view.onboarding

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import app.util2.applySavedLanguage
import app.util2.openWhatsAppWithDefault
import app.ui.listener.BindingActivity
import com.elvera.mbanking.databinding.ActivityThankYouBinding
import app.format.setClickListener
import app.util3.DebouncedClickListener
import com.elvera.mbanking.R

class ThankYouActivity : BindingActivity<ActivityThankYouBinding>() {
    override fun createBinding() = ActivityThankYouBinding.inflate(layoutInflater)

    override fun setUpViews(savedInstanceState: Bundle?) {}

    override fun setUpListeners() {
        binding.btnOk.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(v: View?) {
                finish()
            }
        })

        binding.llWhatsapp.setClickListener {
            openWhatsAppWithDefault()

        }

        binding.llEmail.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(v: View?) {
                // ACTION_SENDTO with a mailto URI targets email apps, taking the recipient from
                // the thank_email_desc string.
                startActivity(
                    Intent(
                        Intent.ACTION_SENDTO,
                        Uri.parse("mailto:?to=${getString(R.string.thank_email_desc)}")
                    )
                )
            }
        })

        binding.llCallCenter.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(v: View?) {
                // ACTION_DIAL only fills in the dialer, so the user still places the call and no
                // call permission is needed.
                startActivity(
                    Intent(
                        Intent.ACTION_DIAL, Uri.parse("tel:5550123")
                    )
                )
            }
        })
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase?.applySavedLanguage())
    }
}

/*
 * Shows a web page inside a WebView, with a back button that closes the screen. createIntent
 * stores the page URL under the "data_url" extra, and setUpViews reads it back, configures the
 * WebView and loads it. If setting up or loading throws, the same WebView shows an HTML error
 * string instead. createBinding must succeed first, because both later steps use the bound views.
 */
package com.elvera.mbanking.view.faqAndPrivacyPolicy

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import com.elvera.mbanking.R
import app.ui.listener.BindingActivity
import com.elvera.mbanking.databinding.ActivityWebviewFaqPpBinding
import app.util3.AppHelper
import app.util3.DebouncedClickListener

class FaqAndPrivacyPolicyActivity : BindingActivity<ActivityWebviewFaqPpBinding>() {
    /**
     * Stays empty until setUpViews reads the extra, and also stays empty if the intent carries no
     * "data_url" extra.
     */
    private var dataUrl = ""
    private val errorContent by lazy { resources.getString(R.string.failed_to_load_content) }

    override fun createBinding(): ActivityWebviewFaqPpBinding {
        // Views are checked in the order imgBack, then web_view_tnc, and the exception names the
        // first one that is null, so a layout lacking both reports imgBack.
        val view = layoutInflater.inflate(R.layout.activity_webview_faq_pp, null, false)
        // Id of the view being looked up, reported if it is missing
        var missingId = R.id.imgBack
        val imgBack = view.findViewById<AppCompatImageView>(R.id.imgBack)
        if (imgBack != null) {
            missingId = R.id.web_view_tnc
            val webViewTnc = view.findViewById<WebView>(R.id.web_view_tnc)
            if (webViewTnc != null) {
                return ActivityWebviewFaqPpBinding.bind(view)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun setUpViews(savedInstanceState: Bundle?) {
        dataUrl = intent.getStringExtra("data_url").orEmpty()
        binding.run {
            webViewTnc.setBackgroundColor(Color.TRANSPARENT)
            val settings = webViewTnc.settings
            settings.defaultFontSize = 14
            settings.domStorageEnabled = true
            settings.javaScriptEnabled = true

            // Only exceptions thrown synchronously while assigning the client or starting the load
            // are caught here; in that case the error text is rendered as HTML with UTF-8 charset.
            try {
                webViewTnc.webViewClient = FaqWebViewClient()
                webViewTnc.loadUrl(dataUrl)
            } catch (e: Exception) {
                AppHelper.recordException(e)
                webViewTnc.loadData(errorContent, "text/html; charset=UTF-8", null)
            }
        }
    }

    override fun setUpListeners() {
        binding.run {
            imgBack.setOnClickListener(object : DebouncedClickListener() {
                override fun onSafeClick(v: View?) {
                    finish()
                }
            })
        }
    }

    companion object {
        fun createIntent(context: Context, url: String): Intent =
            Intent(context, FaqAndPrivacyPolicyActivity::class.java).putExtra("data_url", url)
    }
}

package com.elvera.mbanking.view.onboarding.calroren

import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.viewbinding.ViewBinding
import com.elvera.mbanking.R
import com.elvera.mbanking.customview.MNCNewToolbar
import app.ui.listener.BaseViewBindingActivity
import com.elvera.mbanking.databinding.ActivityCalroRenTermsAndConditionsBinding
import app.calroren.additionaldata.CalroRenTncCloseListener

/**
 * Shows the CalroRen terms and conditions in a web view and returns a result saying they were
 * read.
 */
class CalroRenTermsAndConditionsActivity : BaseViewBindingActivity<ViewBinding>() {

    companion object {
        const val DEFAULT_CODE: Int = 0
    }

    /**
     * Inflates the layout and checks each required view by hand. id moves forward as each view is
     * found, so the exception names the first one missing.
     */
    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_motion_pay_terms_and_conditions, null, false)
        var id = R.id.toolbar
        val toolbar = view.findViewById<MNCNewToolbar>(R.id.toolbar)
        if (toolbar != null) {
            id = R.id.web_view_tnc_calroren
            val webView = view.findViewById<WebView>(R.id.web_view_tnc_calroren)
            if (webView != null) {
                return ActivityCalroRenTermsAndConditionsBinding.bind(view)
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initViews(savedInstanceState: Bundle?) {
        (binding as ActivityCalroRenTermsAndConditionsBinding).webViewTncCalroren.loadUrl("https://tnc.wallet.example")
    }

    override fun initListeners() {
        (binding as ActivityCalroRenTermsAndConditionsBinding).toolbar.setOnToolbarDrawableStartClick(
            CalroRenTncCloseListener(this)
        )

        // Back press always reports the terms as read: result code 110 with "IS READ TNC" set to
        // true, then closes. The toolbar close button is handled by CalroRenTncCloseListener
        // instead.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val intent = Intent()
                intent.putExtra("IS READ TNC", true)
                setResult(110, intent)
                finish()
            }
        })
    }
}

/*
 * Displays a loan agreement page bundled in the app's assets inside a WebView, with a button that
 * closes the screen through CloseClickListener. createBinding builds a WebPageBinding2 from the
 * inflated layout, and setUpViews casts the binding back to that type to load and configure the
 * page. attachBaseContext applies the saved language before the activity's resources are used.
 */
package com.elvera.mbanking.view.onboarding.kreditpintar

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.webkit.WebView
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.elvera.mbanking.R
import app.ui.listener.BindingActivity
import app.ui.binding.WebPageBinding2
import app.address.form.CloseClickListener
import app.util2.applySavedLanguage
/**
 * Loan agreement screen.
 * */
class KPLoanAgreementActivity : BindingActivity<ViewBinding>() {

    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_loan_agreement, null, false)
        // missingId is set before each lookup, so a null result reports the view being searched
        // for. The root must be a ConstraintLayout for the cast below to succeed.
        var missingId = R.id.btn_continue
        val button = view.findViewById<Button>(R.id.btn_continue)
        if (button != null) {
            missingId = R.id.rl_continue
            val continueLayout = view.findViewById<RelativeLayout>(R.id.rl_continue)
            if (continueLayout != null) {
                missingId = R.id.tv_loan_agreement_title
                val titleText = view.findViewById<TextView>(R.id.tv_loan_agreement_title)
                if (titleText != null) {
                    missingId = R.id.web_loan_agreement
                    val webView = view.findViewById<WebView>(R.id.web_loan_agreement)
                    if (webView != null) {
                        return WebPageBinding2(
                            view as ConstraintLayout,
                            button,
                            continueLayout,
                            titleText,
                            webView
                        )
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun setUpViews(savedInstanceState: Bundle?) {
        val binding = binding as WebPageBinding2
        binding.webView.loadUrl("file:///android_asset/html/loan_agreement.html")
        // Initial scale 1, together with overview mode and a wide viewport, opens the page zoomed
        // out to fit its full width.
        binding.webView.setInitialScale(1)
        binding.webView.settings.setLoadWithOverviewMode(true)
        binding.webView.settings.useWideViewPort = true
        // Pinch zoom stays enabled while the on-screen zoom buttons are hidden.
        binding.webView.settings.builtInZoomControls = true
        binding.webView.settings.displayZoomControls = false
        // A transparent background lets the layout's own background show behind the page.
        binding.webView.setBackgroundColor(Color.TRANSPARENT)
        binding.button.setOnClickListener(CloseClickListener(this))
    }

    /**
     * Nothing is needed here because the only button's listener is already set in setUpViews.
     */
    override fun setUpListeners() {}

    override fun attachBaseContext(newBase: Context?) {
        // The saved language is applied to the new base context before super stores it. A null
        // context is passed on unchanged.
        super.attachBaseContext(newBase?.let { applySavedLanguage(it) })
    }
}

/*
 * Shows a terms-and-conditions page whose HTML comes from a TncModel sent as JSON in the data_tnc
 * extra. The content is wrapped in a small HTML page with a bundled font and loaded into a WebView
 * inside a ScrollView, whose scroll changes are reported to ScrollToBottomListener. Leaving
 * through the action button sets session.isNotificationEnabled to true, and leaving with back sets
 * it to false, so the shared session records which way the page was closed.
 */
package com.elvera.mbanking.view.onboarding.taspen

import android.graphics.Color
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.Button
import android.widget.TextView
import android.webkit.WebView
import app.ekyc.taspen.otp.ScrollToBottomListener
import app.ekyc.taspen.otp.TncBackListener
import app.format.setClickListener
import app.tnc.model.TncModel
import app.ui.binding.WebPageBinding
import app.ui.listener.BindingActivity
import app.util3.AppHelper
import app.util3.GlobalPrefs
import com.elvera.mbanking.R
import com.elvera.mbanking.customview.MNCNewToolbar
import com.google.gson.Gson
import androidx.viewbinding.ViewBinding
import org.koin.android.ext.android.inject

class TPTNCDetailActivity : BindingActivity<ViewBinding>() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Resolved only when loading the page throws.
     */
    private val failedMessage by lazy {
        resources.getString(R.string.failed_to_load_content)
    }

    var tncData: TncModel? = null
    /**
     * Resolved lazily from the Koin container on first use.
     */
    private val session: GlobalPrefs by inject()

    /**
     * Clears the flag before the default back handling, so any back exit records false.
     */
    override fun onBackPressCallback() {
        session.isNotificationEnabled = false
        super.onBackPressCallback()
    }

    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_tnc_taspen_detail, null, false)
        var missingId = R.id.btn_next
        val nextButton = view.findViewById<Button>(R.id.btn_next)
        if (nextButton != null) {
            missingId = R.id.scrollSK
            val scrollView = view.findViewById<ScrollView>(R.id.scrollSK)
            if (scrollView != null) {
                missingId = R.id.toolbar
                val toolbar = view.findViewById<MNCNewToolbar>(R.id.toolbar)
                if (toolbar != null) {
                    missingId = R.id.tv_tnc_title
                    val titleText = view.findViewById<TextView>(R.id.tv_tnc_title)
                    if (titleText != null) {
                        missingId = R.id.webSK
                        val webView = view.findViewById<WebView>(R.id.webSK)
                        if (webView != null) {
                            return WebPageBinding(
                                view as LinearLayout,
                                nextButton,
                                scrollView,
                                toolbar,
                                titleText,
                                webView
                            )
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun setUpViews(savedInstanceState: Bundle?) {
        // Gson returns null for a null string, and then toString turns the missing content into
        // the text "null" in the page body; malformed JSON throws here, outside the try below.
        tncData = Gson().fromJson(intent.getStringExtra("data_tnc"), TncModel::class.java)
        val content = tncData?.content.toString()
        val pageBinding = binding as WebPageBinding

        pageBinding.webView.apply {
            setBackgroundColor(Color.TRANSPARENT)

            with(settings) {
                defaultFontSize = 14
            }
        }

        // The content is inserted without escaping, so it is parsed as HTML; the font URL resolves
        // because the base URL below is the asset folder.
        val data = "<html>" +
                "<head><style>@font-face {font-family: avenir_regular; color:#152a4c; src: url('file:///android_asset/fonts/avenir_regular.otf');}body {font-family: avenir_regular; color:#152a4c;}</style></head>" +
                "<body>" + content + "</body></html>"

        try {
            // The base URL lets relative paths and the font load from bundled assets, and
            // about:blank becomes the history entry.
            pageBinding.webView.loadDataWithBaseURL(
                "file:///android_asset/",
                data,
                "text/html; charset=UTF-8",
                null,
                "about:blank"
            )
            // Registered only when loading did not throw; the listener gets the whole binding, so
            // it can reach the button and both scrolling views.
            pageBinding.scrollView.viewTreeObserver.addOnScrollChangedListener(
                ScrollToBottomListener(pageBinding)
            )
        } catch (e: Exception) {
            AppHelper.recordException(e)
            // Falls back to the plain failure text in the same WebView.
            pageBinding.webView.loadData(failedMessage, "text/html; charset=UTF-8", null)
        }
    }

    override fun setUpListeners() {
        val pageBinding = binding as WebPageBinding
        // Toolbar back goes through TncBackListener with this activity rather than straight to
        // onBackPressCallback.
        pageBinding.toolbar.setOnToolbarDrawableStartClick(TncBackListener(this))
        pageBinding.actionButton.setClickListener {
            // Set before finish, so the flag is already true when the previous screen resumes.
            session.isNotificationEnabled = true
            finish()
        }
    }
}

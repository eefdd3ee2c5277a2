/*
 * Shows the terms and conditions in a WebView. The English text is used when the saved language is
 * "en", and the other text otherwise. Each text comes from GlobalPrefs, falling back to a decoded
 * value in the "tncSharePref" SecurePrefs store when empty. The text is wrapped in an HTML page,
 * Base64-encoded and loaded. The checkbox, submit and back views are wired to callback classes. A
 * load failure is recorded and replaced with the failed_to_load_content string.
 */
package com.elvera.mbanking.view.activation

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.Base64

import androidx.viewbinding.ViewBinding

import com.elvera.mbanking.R

import java.nio.charset.StandardCharsets

import app.util2.applySavedLanguage
import app.util2.getSavedLanguage
import app.activation.callbacks.CloseTermsClickListener
import app.activation.callbacks.OpenActivationClick
import app.activation.callbacks.TermsCheckChangedListener
import app.activation.callbacks.TermsScrollListener
import com.elvera.mbanking.databinding.TermsBinding
import app.ui.listener.BindingActivity
import app.util3.AppHelper
import app.util3.GlobalPrefs
import app.util3.SecurePrefs

class TermsAndConditionActivity : BindingActivity<ViewBinding>() {
    private val globals: GlobalPrefs by lazy { GlobalPrefs.getInstance() }
    private val prefs by lazy { SecurePrefs(this, "tncSharePref") }
    private val failedMessage: String by lazy { this@TermsAndConditionActivity.resources.getString(R.string.failed_to_load_content) }
    private var termsText = ""

    override fun createBinding(): ViewBinding = TermsBinding.inflate(layoutInflater)

    /**
     * Everything, listeners included, is set up here, which leaves setUpListeners empty.
     */
    override fun setUpViews(bundle: Bundle?) {
        if (getSavedLanguage() == "en") {
            termsText = globals.glO_TERMSNCONDITIONSEN
            if (AppHelper.isEmptyString(termsText)) {
                // Used only when the global English text is empty.
                termsText = prefs.getDecodedString("tncEN")
            }
        } else {
            termsText = globals.glO_TERMSNCONDITIONS
            if (AppHelper.isEmptyString(termsText)) {
                // Used only when the global non-English text is empty.
                termsText = prefs.getDecodedString("tncID")
            }
        }
        with(getBinding() as TermsBinding) {
            chSyarat.setOnCheckedChangeListener(TermsCheckChangedListener(this))
            btnSubmit.setOnClickListener(OpenActivationClick(this@TermsAndConditionActivity))
            imgBack.setOnClickListener(CloseTermsClickListener(this@TermsAndConditionActivity))
            // The WebView does not cover the layout background.
            webSK.setBackgroundColor(Color.TRANSPARENT)
            webSK.settings.setDefaultFontSize(14)
            // Wraps termsText in a page whose style sets the body's font-family.
            val tvHtml = "<html>" +
                    "<head><style>@font-face {font-family: 'verdana';src: url('file://" +
                    Typeface.createFromAsset(assets, "fonts/avenir_medium.otf") +
                    "/verdana.ttf');}body {font-family: 'verdana';}</style></head>" +
                    "<body>" + termsText + "</body></html>"
            try {
                // Encoding as Base64 keeps characters such as "#" or "%" in the text from being
                // read as URL syntax by loadData.
                val htmlData = Base64.encodeToString(tvHtml.toByteArray(StandardCharsets.UTF_8), Base64.DEFAULT)
                webSK.loadData(htmlData, "text/html; charset=UTF-8", "base64")
                // The scroll listener is registered only when loading did not throw.
                scrollSK.viewTreeObserver.addOnScrollChangedListener(TermsScrollListener(this))
            } catch (exception: Exception) {
                AppHelper.recordException(exception)
                // The fallback message is loaded as plain text with no encoding argument.
                webSK.loadData(failedMessage, "text/html; charset=UTF-8", null)
            }
        }
    }

    override fun attachBaseContext(newBase: Context?) {
        // A null base context is passed straight through to super.
        super.attachBaseContext(newBase?.applySavedLanguage())
    }

    override fun setUpListeners() {}

    companion object {
        const val DEFAULT_VALUE = 0
    }
}

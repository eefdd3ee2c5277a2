/*
 * Shows terms-and-conditions text, passed as JSON in the intent, inside a WebView and lets the
 * user submit once they are allowed to. The submit button starts disabled, and the checkbox and
 * scroll listeners both receive this activity. Submitting calls fetchTnc on a presenter built
 * lazily with this activity as its EtbView, and results come back through the view methods. Only
 * showLimit, the error and message callbacks and setLoading act; the others are ignored. The
 * presenter's disposables are cleared in onDestroy.
 */
package com.elvera.mbanking.view.etb

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.Base64
import android.webkit.WebSettings
import androidx.viewbinding.ViewBinding
import app.ui.listener.BaseViewBindingActivity
import app.model.AccountDetail
import api.model.MasterDataModel
import com.elvera.mbanking.databinding.WebViewScreenBinding
import app.format.setClickListener
import app.feature.listener.RequestStatus
import app.etb.account.EtbView
import app.etb.account.TermsCheckChangeListener
import app.etb.account.TermsScrollListener
import app.etb.model.ClosedAccountResponse
import app.etb.model.EtbCreateResponse
import app.etb.model.EtbLimit
import app.etb.model.EtbTncModel
import app.etb.model.EtbTncRespModel
import app.banking.pln.presenter.callbacks.EtbAccountPresenter
import app.util3.AppHelper
import com.google.gson.Gson
import com.elvera.mbanking.R
import org.koin.android.ext.android.getKoin
import app.util2.showErrorDialog
import app.util2.showMessageDialog
import java.nio.charset.StandardCharsets

class ETBTermsAndConditionsActivity : BaseViewBindingActivity<ViewBinding>(), EtbView {

    /**
     * Created with this activity as a parameter; reading .value in onDestroy creates it if submit
     * was never pressed.
     */
    private val viewModelLazy =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            this.getKoin().get<EtbAccountPresenter>(
                EtbAccountPresenter::class,
                null,
            ) { org.koin.core.parameter.parametersOf(this@ETBTermsAndConditionsActivity) }
        }
    private val errorMessageLazy =
        lazy {
            resources.getString(R.string.failed_to_load_content)
        }
    private var termsData: EtbTncModel? = null

    override fun createBinding(): ViewBinding {
        return WebViewScreenBinding.inflate(layoutInflater)
    }

    override fun initListeners() {
        val binding = this.binding as WebViewScreenBinding
        binding.submitButton.isEnabled = false
        binding.agreeCheckBox.setOnCheckedChangeListener(TermsCheckChangeListener(this))
        binding.submitButton.setClickListener { viewModelLazy.value.fetchTnc() }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Only the title is rendered; with no extra, termsData is null and the body text becomes
        // "null".
        termsData = Gson().fromJson(intent.getStringExtra("TNC_DESC"), EtbTncModel::class.java)
        val tncDesc = "${termsData?.title}"
        val binding = this.binding as WebViewScreenBinding

        binding.webView.setBackgroundColor(Color.TRANSPARENT)

        val webSettings: WebSettings = binding.webView.settings
        webSettings.defaultFontSize = 14
        // The text is placed into the body as-is, so any markup in it is rendered as HTML.
        val text = "<html>" +
            ("<head><style>@font-face {font-family: 'verdana';src: url('file://" +
                Typeface.createFromAsset(assets, "fonts/avenir_medium.otf") +
                "/verdana.ttf');}body {font-family: 'verdana';}</style></head>") +
            "<body>" + tncDesc + "</body></html>"

        try {
            // Base64 lets loadData carry UTF-8 text without escaping characters such as '#' or
            // '%'.
            val data = text.toByteArray(StandardCharsets.UTF_8)
            val base64String = Base64.encodeToString(data, Base64.DEFAULT)
            binding.webView.loadData(base64String, "text/html; charset=UTF-8", "base64")
            // The scroll listener is registered only when loading did not throw.
            binding.scrollView.viewTreeObserver
                .addOnScrollChangedListener(TermsScrollListener(this))
        } catch (e: Exception) {
            AppHelper.recordException(e)
            // The fallback loads the error string without Base64 encoding.
            binding.webView.loadData(errorMessageLazy.value, "text/html; charset=UTF-8", null)
        }
    }

    override fun showCreateResult(model: EtbCreateResponse, isETB: Boolean) {
        // ignored
    }

    override fun showLimit(model: EtbLimit) {
        // A null minimal amount leaves minAmount null, and then no screen is opened; a minimal
        // amount of 50000 is passed on as MIN_AMOUNT 50000.
        val minAmount = model.minimalAmount?.toInt()
        // Forwarded unchanged to the form; it is null when the launcher did not supply it.
        val extraAccountErrorCode = intent.getStringExtra("extra_account_error_code_dashboard")
        val nextIntent: Intent? = when (minAmount == null) {
            true -> null
            else -> Intent(this, ETBFormActivity::class.java).apply {
                putExtra("MIN_AMOUNT", minAmount)
                putExtra("extra_account_error_code_dashboard", extraAccountErrorCode)
            }
        }
        nextIntent?.let { startActivity(it) }
    }

    override fun showAccounts(items: List<MasterDataModel>) {
        // ignored
    }

    override fun showPurposes(list: List<AccountDetail>) {
        // ignored
    }

    override fun showResponse(data: ClosedAccountResponse) {
        // ignored
    }

    override fun showConfirmation(model: EtbTncRespModel) {
        // ignored
    }

    /**
     * The request type is not used; every error gets the same dialog.
     */
    override fun onError(e: Throwable, requestType: RequestStatus) {
        showErrorDialog(tools, e)
    }

    override fun onMessage(errorMessage: String, requestType: RequestStatus) {
        showMessageDialog(tools, errorMessage, null, 0, null, null)
    }

    /**
     * Shows or dismisses the shared loading dialog from tools.
     */
    override fun setLoading(isLoading: Boolean) {
        when (isLoading) {
            true -> tools.showLoading(this)
            else -> tools.dismissDialog()
        }
    }

    override fun onDestroy() {
        // Clears the presenter's pending work before the activity is torn down.
        viewModelLazy.value.clearDisposables()
        super.onDestroy()
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}

package com.elvera.mbanking.view.deposito

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBinding
import app.util2.applySavedLanguage
import app.util2.showErrorDialog
import app.util2.showMessageDialog
import app.account.transfer.ProfilePresenter
import app.account.transfer.ProfilePresenterImpl
import app.ui.listener.BaseViewBindingActivity
import app.ui.binding.WebViewBinding4 as DepositoTermsBinding
import app.catalog.ProductApiImpl
import app.deposit.click.DepositoFormView
import app.deposit.click.TermsCheckChangeListener
import app.deposit.click.TermsScrollListener
import app.feature.listener.RequestStatus
import app.deposito.model.DepositoConfirmationModel
import app.deposito.model.DepositoMaturityModel
import app.deposito.model.DepositoTenorModel
import api.model.MasterDataModel
import app.util3.AppHelper
import app.util3.DebouncedClickListener
import app.util3.RealmHelper
import com.elvera.mbanking.R
import com.elvera.mbanking.utils.BaseLangguage
import java.nio.charset.StandardCharsets

/**
 * Activity for displaying the Terms and Conditions of Deposito service.
 *
 * This activity:
 * - Loads and displays HTML content in a WebView
 * - Provides a scrollable container for the terms content
 * - Opens the deposito interest and period selection when submitted
 *
 * The terms content is requested through the presenter in either
 * Indonesian or English.
 */
class DepositoTermsAndConditionActivity : BaseViewBindingActivity<ViewBinding>(), DepositoFormView {

    /** Presenter for handling business logic */
    private val presenter: ProfilePresenter by lazy {
        // Built on first use, which is the changeLanguage call in initViews. Passing this activity
        // as the view lets results come back through showAccountDetail, onError or onMessage.
        ProfilePresenterImpl(
            ProductApiImpl(RealmHelper(RealmHelper.openRealm(BaseLangguage.appContext))),
            this
        )
    }

    /** Message shown when webview content fails to load */
    private val failedContentMessage by lazy { resources.getString(R.string.failed_to_load_content) }

    /** Content string for the terms and conditions */
    private var termsContent: String = ""

    /**
     * Initializes the activity and sets up necessary components.
     *
     * This method:
     * - Shows the loading indicator
     * - Requests the terms content based on the current language
     */
    override fun initViews(savedInstanceState: Bundle?) {
        // The cast is valid only because createBinding always returns a DepositoTermsBinding.
        with(binding as DepositoTermsBinding) {
            // The loading indicator goes up before the request is made. It is dismissed in
            // showAccountDetail, onError and onMessage, so each of those paths must keep its
            // dismissDialog call.
            tools.showLoading(this@DepositoTermsAndConditionActivity)
            // Load terms content based on the current language
            val lang = if (deviceId != "en") "id" else "en"
            presenter.changeLanguage(lang)
        }
    }

    /**
     * Displays the terms content in the WebView.
     *
     * This method:
     * - Configures WebView settings for better rendering
     * - Applies custom styles for typography
     * - Encodes the content as base64
     * - Sets up a scroll listener on the terms container
     *
     * @param model The master data containing terms content
     */
    override fun showAccountDetail(model: MasterDataModel) {
        // Hide loading indicator
        tools.dismissDialog()
        
        // Store the terms content
        termsContent = model.title.orEmpty()
        
        with(binding as DepositoTermsBinding) {
            // Configure WebView settings for better rendering
            webView.setBackgroundColor(Color.TRANSPARENT)
            // This font size applies to terms text that does not set its own size.
            webView.settings.setDefaultFontSize(14)
            
            // Apply custom styles for typography and formatting
            val text = "<html>" + "<head>" +
                    "<style>" +
                    "@font-face {" +
                    "font-family: 'verdana';" + "src: url('file://${Typeface.createFromAsset(assets, "fonts/avenir_medium.otf")}" +
                    "/verdana.ttf');" +
                    "}" +
                    "body {" +
                    "font-family: 'verdana';" +
                    "}" +
                    "</style>" +
                    "</head>" +
                    "<body>" +
                    termsContent +
                    "</body>" +
                    "</html>"
                    
            // Only the encoding, loading and listener registration are guarded here. The HTML
            // string above is built before the try block.
            try {
                // Encode content as base64
                val htmlData = Base64.encodeToString(text.toByteArray(StandardCharsets.UTF_8), Base64.DEFAULT)
                // Base64 encoding stops characters such as '#' and '%' in the terms HTML from
                // being read as URL syntax. The charset in the MIME type must match the UTF-8
                // bytes encoded above.
                webView.loadData(htmlData, "text/html; charset=UTF-8", "base64")
                
                // Listen for scrolling of the terms container
                scrollView.viewTreeObserver.addOnScrollChangedListener(
                    TermsScrollListener(this)
                )
            } catch (e: Exception) {
                // Log the exception and show error message
                AppHelper.recordException(RuntimeException(e))
                // The fallback message is passed with a null encoding, so it is loaded as plain
                // text rather than base64.
                webView.loadData(failedContentMessage, "text/html; charset=UTF-8", null)
            }
        }
    }

    /**
     * Creates the view binding for this activity.
     *
     * @return DepositoTermsBinding instance
     * @throws NullPointerException if a required view is missing from the layout
     */
    override fun createBinding(): ViewBinding {
        // The layout is inflated with no parent. Its root must be a LinearLayout because the
        // binding constructor casts it.
        val view = layoutInflater.inflate(R.layout.activity_deposito_terms_and_condition, null, false)
        // Id of the view being looked up, reported if it is missing
        var missingId = R.id.btnSubmit
        val btnSubmit = view.findViewById<Button>(R.id.btnSubmit)
        if (btnSubmit != null) {
            missingId = R.id.chSyarat
            val chSyarat = view.findViewById<CheckBox>(R.id.chSyarat)
            if (chSyarat != null) {
                missingId = R.id.imgBack
                val imgBack = view.findViewById<AppCompatImageView>(R.id.imgBack)
                if (imgBack != null) {
                    missingId = R.id.reg
                    val reg = view.findViewById<TextView>(R.id.reg)
                    if (reg != null) {
                        missingId = R.id.scrollSK
                        val scrollSK = view.findViewById<ScrollView>(R.id.scrollSK)
                        if (scrollSK != null) {
                            missingId = R.id.webSK
                            val webSK = view.findViewById<WebView>(R.id.webSK)
                            if (webSK != null) {
                                // This point is reached only when all six views exist. The lookup
                                // order decides which id is reported when several are absent.
                                return DepositoTermsBinding(
                                    view as LinearLayout,
                                    btnSubmit,
                                    chSyarat,
                                    imgBack,
                                    reg,
                                    scrollSK,
                                    webSK
                                )
                            }
                        }
                    }
                }
            }
        }
        // Only the first missing view in lookup order is named, because later views are never
        // looked up.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Sets up click listeners and event handlers.
     *
     * This method:
     * - Configures the checkbox listener
     * - Sets up navigation for the submit button
     * - Handles the back button click
     */
    override fun initListeners() {
        // The same cast as in initViews. Listeners are attached to the views that createBinding
        // found.
        with(binding as DepositoTermsBinding) {
            // Set up checkbox listener
            checkBox.setOnCheckedChangeListener(TermsCheckChangeListener(this))
            
            // Navigate to interest and period selection when submit is clicked
            button.setOnClickListener(object : DebouncedClickListener() {
                override fun onSafeClick(v: View?) {
                    // This activity is not finished here, so going back from the interest and
                    // period screen returns to these terms.
                    startActivity(Intent(this@DepositoTermsAndConditionActivity, ChooseDepositoInterestAndPeriod::class.java))
                }
            })
            
            // Close activity when back button is clicked
            imageView.setOnClickListener(object : DebouncedClickListener() {
                override fun onSafeClick(v: View?) {
                    // This closes only this screen, and the terms content is not kept.
                    finish()
                }
            })
        }
    }

    /**
     * Applies the saved language configuration when attaching base context.
     *
     * @param newBase The base context to wrap
     */
    override fun attachBaseContext(newBase: Context) {
        // Apply saved language configuration
        super.attachBaseContext(newBase.applySavedLanguage())
    }

    /**
     * Handles API error responses.
     *
     * @param e The error that occurred during API calls
     * @param requestType The type of request that failed
     */
    override fun onError(e: Throwable, requestType: RequestStatus) {
        // Hide loading indicator
        tools.dismissDialog()
        
        // Show error dialog
        showErrorDialog(tools, e)
    }

    /**
     * Handles API message responses.
     *
     * This method is called when the API returns a message instead of error or success data.
     *
     * @param errorMessage The message received from the API
     * @param requestType The type of request that received the message
     */
    override fun onMessage(errorMessage: String, requestType: RequestStatus) {
        // Hide loading indicator
        tools.dismissDialog()
        
        // Show message dialog
        showMessageDialog(tools, errorMessage)
    }

    /**
     * Displays a list of available deposit tenors.
     *
     * Not used in this activity.
     *
     * @param lists The list of deposit tenors
     */
    override fun showTimeDepositList(lists: List<DepositoTenorModel>) {
        // Not implemented in this activity
    }

    /**
     * Displays a list of source accounts available for maturity transfer.
     *
     * Not used in this activity.
     *
     * @param lists The list of maturity source accounts
     */
    override fun showSourceAccounts(lists: List<DepositoMaturityModel>) {
        // Not implemented in this activity
    }

    /**
     * Displays the deposit confirmation or details.
     *
     * Not used in this activity.
     *
     * @param model The deposit confirmation details
     */
    override fun showDepositoDetail(model: DepositoConfirmationModel) {
        // Not implemented in this activity
    }

    companion object {
        const val EMPTY_FLAG = 0
    }
}

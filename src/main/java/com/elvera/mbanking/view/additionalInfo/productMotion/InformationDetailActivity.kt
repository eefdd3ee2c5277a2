/*
 * Shows one product's information page in a web view. initViews puts the title from the launching
 * intent on screen and asks the injected HistoryPresenter to load the detail for the intent's
 * product value, using two stored values read through getDecryptedPref. The presenter answers
 * through the CardHistoryView callbacks. showItem turns the returned HTML into a styled page and
 * loads it. The progress, loading, error and message callbacks switch between the shimmer
 * placeholder, the content and the error views, and the other callbacks do nothing. Every callback
 * casts getBinding() to ShimmerWebBinding, so createBinding must have produced that type.
 */
package com.elvera.mbanking.view.additionalInfo.productMotion

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.Base64
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.feature.listener.RequestStatus
import app.format.hide
import app.format.show
import app.history.presenter.HistoryPresenter
import app.history.view.CardHistoryView
import app.info.InfoFeeLimitResults
import app.info.KursTTResults
import app.info.ProductInfo
import app.info.ProductInfoRequest
import app.info.ProductMotionResp
import app.ui.binding.ShimmerWebBinding
import app.ui.listener.BaseViewBindingActivity
import app.util2.getSavedLanguage
import app.util2.showErrorDialog
import app.util2.showMessageDialogDefaults
import app.util3.AppHelper
import app.util3.RealmHelper
import billing.model.InterestRateResponse
import com.facebook.shimmer.ShimmerFrameLayout
import com.elvera.mbanking.R
import com.elvera.mbanking.customview.MNCNewToolbar
import java.nio.charset.StandardCharsets
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class InformationDetailActivity: BaseViewBindingActivity<ViewBinding>(), CardHistoryView {

    /**
     * Koin builds the presenter with this activity as its parameter, which is how the presenter's
     * results reach this activity's CardHistoryView methods.
     */
    val presenter by inject<HistoryPresenter> { parametersOf(this) }
    private val remoteConfig by inject<RealmHelper>()

    override fun initViews(savedInstanceState: Bundle?) {
        // Missing extras become empty strings, so the screen still opens and shows an empty title,
        // and it sends an empty productInfo instead of failing.
        val intentTitle = intent.getStringExtra("InfoDetailTitle") ?: ""
        val intentContent = intent.getStringExtra("InfoDetail") ?:""
        with(getBinding() as ShimmerWebBinding) {
            tvTitleProgressBar.text = intentTitle
            toolbar.setText(intentTitle)
        }

        val productInfoRequest = ProductInfoRequest(
            gcn = remoteConfig.getDecryptedPref("c318"),
            uuid = remoteConfig.getDecryptedPref("6d24"),
            productInfo = intentContent
        )
        // The result arrives later through showItem, or through onError or onMessage on failure.
        presenter.loadDetail(productInfoRequest)
    }

    override fun initListeners() {

    }

    override fun showResult(data: InfoFeeLimitResults) {

    }

    override fun showCards(data: List<ProductMotionResp>) {

    }

    override fun showItem(data: ProductInfo) {
        val content: String
        // The English content is used only when the saved language is exactly "en"; any other
        // value falls back to productContent.
        val htmlContent: String =
            if (getSavedLanguage(this) == "en") {
                data.productContentEn
            } else {
                data.productContent
            }
        val webSettings: WebSettings
        (getBinding() as ShimmerWebBinding).webview.apply {
            // A transparent background lets the layout behind the web view show through the page.
            setBackgroundColor(Color.TRANSPARENT)

            webSettings = settings
            webSettings.defaultFontSize = 14

            val typeface: Typeface =
                Typeface.createFromAsset(this@InformationDetailActivity.assets, "fonts/avenir_next_lt_pro_regular.otf")

            // The page is built as one string: a style block sets the body text colour and font
            // family, and then the product HTML is inserted as-is inside the body.
            content = "<html>" +
                "<head><style>@font-face {font-family: 'verdana';src: url('file://" +
                typeface +
                "/verdana.ttf');}body {color: #152a4c;font-family: 'verdana';}</style></head>" +
                "<body>" +
                htmlContent +
                "</body></html>"

            try {
                // The UTF-8 bytes are Base64-encoded and passed with the "base64" encoding, so
                // loadData reads the page literally and characters such as '#' or '%' in the HTML
                // are not treated as URL syntax.
                val base64 =
                    Base64.encodeToString(content.toByteArray(StandardCharsets.UTF_8), android.util.Base64.DEFAULT)
                loadData(base64, "text/html; charset=UTF-8", "base64")
            } catch (e: Exception) {
                // Any exception here is recorded and swallowed, and the web view keeps whatever it
                // showed before.
                AppHelper.recordException(e)
            }
        }

    }

    override fun showDetails(data: KursTTResults) {

    }

    // Binds the required views, reporting the first one missing from the layout.
    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_information_detail, null, false)
        // missingId is advanced just before each lookup, so it always names the view that came
        // back null. For example, if layoutError and llWebview exist but scrollViewInfoDetail does
        // not, the chain falls through with missingId holding scrollViewInfoDetail's id.
        var missingId = R.id.layoutError
        val layoutError: LinearLayout? = view.findViewById(R.id.layoutError)
        if (layoutError != null) {
            missingId = R.id.llWebview
            val llWebview: LinearLayout? = view.findViewById(R.id.llWebview)
            if (llWebview != null) {
                missingId = R.id.scrollViewInfoDetail
                val scrollViewInfoDetail: ScrollView? = view.findViewById(R.id.scrollViewInfoDetail)
                if (scrollViewInfoDetail != null) {
                    missingId = R.id.shimmerProductMotionInfo
                    val shimmerProductMotionInfo: ShimmerFrameLayout? =
                        view.findViewById(R.id.shimmerProductMotionInfo)
                    if (shimmerProductMotionInfo != null) {
                        missingId = R.id.toolbar
                        val toolbar: MNCNewToolbar? = view.findViewById(R.id.toolbar)
                        if (toolbar != null) {
                            missingId = R.id.txtBody
                            val txtBody: WebView? = view.findViewById(R.id.txtBody)
                            if (txtBody != null) {
                                missingId = R.id.txtTitle
                                val txtTitle: TextView? = view.findViewById(R.id.txtTitle)
                                if (txtTitle != null) {
                                    // The root is cast to LinearLayout, so a layout with a
                                    // different root type throws ClassCastException here instead
                                    // of the NullPointerException below.
                                    return ShimmerWebBinding(
                                        view as LinearLayout,
                                        layoutError,
                                        llWebview,
                                        scrollViewInfoDetail,
                                        shimmerProductMotionInfo,
                                        toolbar,
                                        txtBody,
                                        txtTitle
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/name form of the id, which makes the
        // exception message identify the exact view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Hides the shimmer and shows the title and content container, the reverse of showProgress.
     */
    override fun showLoading() = with(getBinding() as ShimmerWebBinding) {
        shimmerViewContainer.hide()
        tvTitleProgressBar.show()
        containerLayout.show()
    }

    override fun showCardInfo(response: InterestRateResponse, message: String) {
        Unit
    }

    override fun showProgress() = with(getBinding() as ShimmerWebBinding) {
        shimmerViewContainer.show()
        tvTitleProgressBar.hide()
        containerLayout.hide()
    }

    override fun onError(e: Throwable, requestType: RequestStatus) {
        // Both failure paths show a dialog first and switch to the error state only in the
        // dialog's callback.
        showErrorDialog(tools, e) {
            showErrorState(this)
        }
    }

    override fun onMessage(errorMessage: String, requestType: RequestStatus) {
        showMessageDialogDefaults(tools, errorMessage, requestType) {
            showErrorState(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.clear()
    }

    companion object {
        /**
         * Lives in the companion object and takes the activity explicitly. It shows buttonLayout
         * and hides parentLayout and the shimmer.
         */
        private fun showErrorState(activity: InformationDetailActivity) {
            with(activity.getBinding() as ShimmerWebBinding) {
                buttonLayout.show()
                parentLayout.hide()
                shimmerViewContainer.hide()
            }
        }
    }

}

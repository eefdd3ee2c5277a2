/*
 * Shows the credit card terms and conditions and moves the user on once they continue. onViewReady
 * builds a TermsAndConditionCCRequest in the chosen language and converts it to a JSONObject
 * through JsonHelper. It passes that to the presenter, which answers through onTncLoaded, where
 * the HTML is rendered in a WebView. Pressing continue sends the decrypted refresh token through
 * submitStatus. onCardInfoLoaded then navigates to step one and, unless flaG_GET_USER is set,
 * first stores the mapped user data in globals.tempUserData. This screen does not use most of the
 * CcView list callbacks, so they are left empty, and the presenter is disposed in onDestroy.
 */
package com.elvera.mbanking.view.qualeBex.fragment

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import app.api2.ViewBindingFragment
import app.card.model.StatusCCRequest
import app.qualebex.api.QualeBexPresenter
import app.qualebex.api.CcView
import app.qualebex.listeners.TermsBackListener
import app.qualebex.listeners.TermsCheckListener
import app.qualebex.model.CcCardTypeResp
import app.qualebex.model.CcMasterData
import app.qualebex.model.CcTnc
import app.qualebex.model.PostSaveResp
import app.qualebex.model.TermsAndConditionCCRequest
import app.qualebex.model.UserDataResp
import app.feature.listener.RequestStatus
import app.format.ScrollCheckListener
import app.format.setClickListener
import app.ui.callbacks.JsonHelper
import app.util2.showFragmentErrorDefaults
import app.util2.showMessageDefaults
import app.util3.GlobalPrefs
import app.util3.RealmHelper
import app.util3.recordException
import com.elvera.mbanking.R
import com.elvera.mbanking.databinding.FragmentTermsAndConditionCCBinding
import com.elvera.mbanking.utils.BaseLangguage
import com.elvera.mbanking.view.qualeBex.model.UserDataSaveTemp
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import java.nio.charset.StandardCharsets

class TermsAndConditionCCFragment : ViewBindingFragment<FragmentTermsAndConditionCCBinding>(),
    CcView {


    /**
     * parametersOf(this) hands this fragment to the presenter as its CcView, which lets the
     * presenter call back into the methods below.
     */
    private val termsPresenter: QualeBexPresenter by inject { parametersOf(this) }
    private val userSession: RealmHelper by inject()
    val globals: GlobalPrefs by inject()

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentTermsAndConditionCCBinding = FragmentTermsAndConditionCCBinding::inflate

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        // Only a title equal to "en" requests English; any other value, including null, requests
        // "id", and both requests use the code "CCTN_6".
        val jsonData = if (title == "en") {
            TermsAndConditionCCRequest("CCTN_6", "en")
        } else {
            TermsAndConditionCCRequest("CCTN_6", "id")
        }
        // This is double-checked creation of the shared JsonHelper: the check inside the
        // synchronized block stops two threads from each creating an instance.
        if (JsonHelper.instance == null) {
            synchronized(JsonHelper::class.java) {
                if (JsonHelper.instance == null) {
                    JsonHelper.instance = JsonHelper()
                }
            }
        }
        val jsonHelper = JsonHelper.instance!!
        val jsonBody = jsonHelper.toJson(jsonData)
        // The request is serialized to a JSON string and then parsed again, because the presenter
        // takes a JSONObject rather than the model.
        val mObject = JSONObject(jsonBody)
        termsPresenter.loadTermsAndCondition(mObject)

        binding?.run {
            btnBack.setOnToolbarDrawableStartClick(TermsBackListener(this@TermsAndConditionCCFragment))
            checkBoxTermsCondition.setOnCheckedChangeListener(TermsCheckListener(this))

            btnContinue.setClickListener {
                // The refresh token is read decrypted from userSession and wrapped in
                // StatusCCRequest, which becomes the only content of the submitted body.
                val refreshToken = userSession.getDecryptedPref("c318")
                val modelStatus = StatusCCRequest(refreshToken)
                if (JsonHelper.instance == null) {
                    synchronized(JsonHelper::class.java) {
                        if (JsonHelper.instance == null) {
                            JsonHelper.instance = JsonHelper()
                        }
                    }
                }
                val statusJsonHelper = JsonHelper.instance!!
                val jsonBody = statusJsonHelper.toJson(modelStatus)
                val mObject = JSONObject(jsonBody)

                termsPresenter.submitStatus(mObject)
            }
        }
    }

    override fun onTncLoaded(getTNCResp: CcTnc) {
        // The title field of CcTnc is used as the HTML body of the page.
        val termsAndConditionContent = getTNCResp.title

        binding?.run {
            val webView = webViewQualeBex
            val scrollView = scrollSk
            val checkBox = checkBoxTermsCondition
            val failedToLoadContentText = webView.resources.getString(R.string.failed_to_load_content)
            val fontName = "avenir_medium"
            webView.setBackgroundColor(Color.TRANSPARENT)
            webView.settings.defaultFontSize = 14
            val font = Typeface.createFromAsset(BaseLangguage.appContext.assets, "fonts/$fontName.otf")
            // The content is wrapped in a full HTML document whose style block sets the body's
            // font family.
            val textTerms = "<html>" +
                "<head><style>@font-face {font-family: \'verdana\';src: url(\'file://" +
                font +
                "/verdana.ttf\');}body {font-family: \'verdana\';}</style></head>" +
                "<body>" + termsAndConditionContent + "</body></html>"
            try {
                // Base64 encoding the UTF-8 bytes and loading them with the "base64" encoding
                // keeps characters such as '#' or '%' in the content from being read as URL syntax
                // by loadData.
                val encodedHtml =
                    Base64.encodeToString(textTerms.toByteArray(StandardCharsets.UTF_8), Base64.DEFAULT)
                webView.loadData(encodedHtml, "text/html; charset=UTF-8", "base64")
                checkBox?.let {
                    // ScrollCheckListener gets both the scroll view and the checkbox, and the
                    // ViewTreeObserver calls it on every scroll change.
                    val viewTreeObserver = scrollView.viewTreeObserver
                    viewTreeObserver.addOnScrollChangedListener(
                        ScrollCheckListener(
                            scrollView,
                            it
                        )
                    )
                }
            } catch (e: Exception) {
                // If building or loading the page throws, the exception is recorded, and the
                // localized failure text is loaded in its place with no encoding.
                recordException(RuntimeException(e))
                webView.loadData(
                    failedToLoadContentText,
                    "text/html; charset=UTF-8",
                    null
                )
            }
        }
    }

    override fun showEmptyState() {
    }

    override fun showContent() {
    }

    override fun onError(e: Throwable, requestType: RequestStatus) {
        // Errors and messages are both passed to the shared default handlers along with util.
        showFragmentErrorDefaults(util, e)
    }

    override fun hideProgress() {
        // Each dialog call first checks isDialogShowing, so a dialog is never dismissed twice or
        // shown twice.
        if (util.isDialogShowing) {
            util.dismissDialog()
        }
    }

    override fun showError() {
        if (!util.isDialogShowing) {
            util.showLoading(requireActivity())
        }
    }

    override fun onMessage(errorMessage: String, requestType: RequestStatus) {
        showMessageDefaults(util, errorMessage)
    }

    override fun onDestroy() {
        // The presenter is disposed in onDestroy rather than onDestroyView, because it lives as
        // long as the fragment itself.
        termsPresenter.dispose()
        super.onDestroy()
    }

    override fun onCountryLoaded(result: List<CcMasterData>) {
    }

    override fun onProvinceListLoaded(result: List<CcMasterData>) {
    }

    override fun onMaritalStatusListLoaded(result: List<CcMasterData>) {
    }

    override fun onBankListLoaded(result: List<CcMasterData>) {
    }

    override fun onResidenceListLoaded(result: List<CcMasterData>) {
    }

    override fun onEducationListLoaded(result: List<CcMasterData>) {
    }

    override fun onOccupationLoaded(result: List<CcMasterData>) {
    }

    override fun onCityListLoaded(result: List<CcMasterData>) {
    }

    override fun onDistrictListLoaded(result: List<CcMasterData>) {
    }

    override fun onSubDistrictListLoaded(result: List<CcMasterData>) {
    }

    override fun onPostalListLoaded(result: List<CcMasterData>) {
    }

    override fun onTermsLoaded(result: List<CcCardTypeResp>) {
    }

    override fun onSubmitResult(result: PostSaveResp) {
    }

    override fun onCardInfoLoaded(result: UserDataResp) {
        // Both branches go to the same destination; the only difference is that tempUserData is
        // replaced only when flaG_GET_USER is false, which SuccessScreenCCFragment sets after a
        // finished application.
        if (globals.flaG_GET_USER) {
            findNavController().navigate(
                R.id.action_termsAndConditionCCFragment_to_nav_step_one,
            )
        } else {
            globals.tempUserData = UserDataSaveTemp().mapping(result)
            findNavController().navigate(
                R.id.action_termsAndConditionCCFragment_to_nav_step_one,
            )
        }
    }
}

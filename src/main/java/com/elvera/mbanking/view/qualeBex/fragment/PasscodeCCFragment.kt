/*
 * Runs the passcode step of a credit card application. Each text change validates the passcode and
 * enables Continue only when there is no error. The back, forgot and continue actions go to
 * listener objects that receive this fragment. sendOtpRequest builds a SubmitCCRequest from stored
 * session values, serializes it to JSON and hands it to QualeBexPresenter.loadContactData. A
 * submit result opens the success screen, and most other CcView callbacks do nothing here.
 */
package com.elvera.mbanking.view.qualeBex.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.NavHostFragment
import app.util2.showFragmentErrorDefaults
import app.util2.showMessageDefaults
import com.elvera.mbanking.R
import app.api2.ViewBindingFragment
import com.elvera.mbanking.customview.MNCNewEditText
import com.elvera.mbanking.customview.MNCNewToolbar
import com.elvera.mbanking.databinding.FragmentPascodeCcBinding
import app.format.setClickListener
import app.qualebex.api.QualeBexPresenter
import app.qualebex.api.CcView
import app.qualebex.listeners.PasscodeBackListener
import app.qualebex.listeners.PasscodeForgotHandler
import app.qualebex.listeners.PasscodeSubmitHandler
import app.qualebex.model.CcCardTypeResp
import app.qualebex.model.CcMasterData
import app.qualebex.model.CcTnc
import app.qualebex.model.PostSaveResp
import app.qualebex.model.SubmitCCRequest
import app.qualebex.model.UserDataResp
import app.feature.listener.RequestStatus
import app.feature.forgot.ForgotPinPhoneView
import app.forgot.pin.callbacks.ForgotPinPasscodePresenter
import app.ui.callbacks.JsonHelper
import app.util3.AppHelper
import app.util3.GlobalPrefs
import app.util3.RealmHelper
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class PasscodeCCFragment : ViewBindingFragment<FragmentPascodeCcBinding>(), ForgotPinPhoneView,
    CcView {

    /**
     * Inflates without attaching and adds the view to the container only when asked. Each lookup
     * throws with the missing view's resource name before binding, so a layout missing any of
     * these six ids fails here.
     */
    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentPascodeCcBinding = { inflater, container, attachToParent ->
        val view = inflater.inflate(R.layout.fragment_pascode_cc, container, false)
        if (attachToParent) {
            // Throws if attachToParent is true while the container is null.
            container!!.addView(view)
        }

        val btnBackView = view.findViewById<MNCNewToolbar>(R.id.btn_back)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.btn_back)}")

        val btnContinueView = view.findViewById<Button>(R.id.btn_continue)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.btn_continue)}")

        val edtPasscodeView = view.findViewById<MNCNewEditText>(R.id.edt_passcode)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.edt_passcode)}")

        val tvBodyView = view.findViewById<TextView>(R.id.tv_body)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.tv_body)}")

        val tvClickHereView = view.findViewById<TextView>(R.id.tv_click_here)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.tv_click_here)}")

        val tvTitleView = view.findViewById<TextView>(R.id.tv_title)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.tv_title)}")


        FragmentPascodeCcBinding.bind(view)
    }

    /**
     * Koin resolves this lazily on first access, with this fragment as its parameter. It is
     * disposed in onDestroy, so it lives longer than the view.
     */
    val serviceLazy: ForgotPinPasscodePresenter by inject { parametersOf(this) }

    /**
     * Also receives this fragment as a parameter. It is disposed in onDestroyView, unlike
     * serviceLazy.
     */
    private val  presenterLazy: QualeBexPresenter by inject { parametersOf(this) }

    /**
     * Supplies the fkAppId value in sendOtpRequest.
     */
    private val  sessionLazy: GlobalPrefs by inject()
    /**
     * Supplies the decrypted fkUserId value in sendOtpRequest.
     */
    val  preferencesLazy: RealmHelper by inject()

    /**
     * requestType is ignored here; it is passed on only for messages.
     */
    override fun onError(e: Throwable, requestType: RequestStatus) {
       return showFragmentErrorDefaults(util, e)
    }

    override fun onMessage(errorMessage: String, requestType: RequestStatus) {
        return showMessageDefaults(util, errorMessage, requestType)
    }

    /**
     * Progress is shown and hidden through showLoading instead.
     */
    override fun hideProgress() {
       return
    }

    override fun showError() {
       return
    }

    /**
     * Rules are checked in order: empty, then fewer than 8 characters, then
     * AppHelper.isValidPassword. For example, "abc" gives passcode_kurang_8, and an 8-character
     * value rejected by isValidPassword gives passcode_terdiri.
     */
    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        binding?.let { safeBinding ->
            safeBinding.edtPasscode.setOnTextChangeListener { textValue ->
                val errorText: Int?
                errorText = when {
                    textValue.isEmpty() -> R.string.passcode_kosong
                    textValue.length < 8 -> R.string.passcode_kurang_8
                    else -> if (!AppHelper.isValidPassword(textValue)) R.string.passcode_terdiri else null
                }
                safeBinding.edtPasscode.showErrorMessage(errorText, false)
                // Continue is enabled exactly when no error message was chosen.
                safeBinding.btnContinue.isEnabled = errorText == null
                // Letter spacing is 0.5 only while some text is present.
                safeBinding.edtPasscode.setEditTextLetterSpacing(
                    if (textValue.isEmpty()) 0.0f else 0.5f
                )

            }
            safeBinding.btnBack.setOnToolbarDrawableStartClick(PasscodeBackListener(this))
            safeBinding.tvClickHere.setClickListener(action = PasscodeForgotHandler(this))
            // Unlike the other two handlers, the submit handler also gets the binding.
            safeBinding.btnContinue.setClickListener(action = PasscodeSubmitHandler(this,safeBinding))
        }
    }

    /**
     * Opens the success screen with an empty Bundle; onSubmitResult also routes here. The current
     * destination must define this action for navigate to succeed.
     */
    override fun showEmptyState() {
        val nav  = NavHostFragment.findNavController(this)
        nav.navigate(R.id.action_passcodeCCFragment_to_successScreenCCFragment, Bundle())
    }

    override fun showContent() {
        return
    }

    /**
     * requireActivity throws if the fragment is not attached.
     */
    override fun showLoading(show: Boolean) {
        val appTools = util
        val activity = requireActivity()
        if (show) {
            appTools.showLoading(activity)
        } else {
            appTools.hideLoading()
        }
    }

    override fun onDestroyView() {
       presenterLazy.dispose()
       super.onDestroyView()
    }



    /**
     * Sends lastLoginDate as fkAppId and a decrypted preference value as fkUserId.
     */
    override fun sendOtpRequest() {
        val submitCCRequest = SubmitCCRequest(
            fkAppId = sessionLazy.lastLoginDate,
            fkUserId = preferencesLazy.getDecryptedPref("c318")
        )
        // Lazily creates the shared JSON helper instance.
        if (JsonHelper.instance == null) {
            // The outer check skips the lock once the instance exists. The inner check stops two
            // threads that both passed the outer check from each creating a helper.
            synchronized(JsonHelper::class.java) {
                if (JsonHelper.instance == null) {
                    JsonHelper.instance = JsonHelper()
                }
            }
        }
        // Not null at this point, because the block above assigns it.
        val jsonHelper = JsonHelper.instance!!
        val json = jsonHelper.toJson(submitCCRequest)
        // JSONObject throws JSONException if the serialized text is not a JSON object.
        presenterLazy.loadContactData(JSONObject(json))
    }

    /**
     * This screen ignores every master-data list callback.
     */
    override fun onProvinceListLoaded(result: List<CcMasterData>) {
       return
    }

    override fun onCityListLoaded(result: List<CcMasterData>) {
        return
    }

    override fun onOccupationLoaded(result: List<CcMasterData>) {
        return
    }

    override fun onMaritalStatusListLoaded(result: List<CcMasterData>) {
        return
    }

    override fun onTermsLoaded(result: List<CcCardTypeResp>){
        return
    }

    override fun onEducationListLoaded(result: List<CcMasterData>) {
       return
    }

    override fun onResidenceListLoaded(result: List<CcMasterData>) {
        return
    }

    override fun onDistrictListLoaded(result: List<CcMasterData>) {
        return
    }

    override fun onSubDistrictListLoaded(result: List<CcMasterData>) {
        return
    }

    override fun onPostalListLoaded(result: List<CcMasterData>) {
        return
    }

    override fun onCountryLoaded(result: List<CcMasterData>) {
        return
    }

    override fun onBankListLoaded(result: List<CcMasterData>) {
        return
    }

    override fun onSubmitResult(result: PostSaveResp) {
        // The application is submitted: on to the success screen.
        showEmptyState()
    }

    override fun onTncLoaded(getTNCResp: CcTnc) {
        return
    }

    override fun onCardInfoLoaded(result: UserDataResp){
        return
    }

    /**
     * Disposes the service presenter here because it outlives the view.
     */
    override fun onDestroy() {
        serviceLazy.dispose()
        super.onDestroy()
    }

}

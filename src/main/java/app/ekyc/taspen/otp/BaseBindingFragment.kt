/*
 * A base fragment for the steps of an account registration flow hosted in TPCreateAccountActivity.
 * It owns a view binding from onCreateView to onDestroyView and calls the subclass's initViews
 * once the host header is updated. Subclasses register their inputs and a submit button through
 * setupFields, and a shared TextWatcher then keeps the button's enabled state and background in
 * step with the fields. Errors, loading dialogs and navigation are all routed through the host
 * activity or a GlobalErrorSheet. Every ReferralView callback has an empty body here, so a
 * subclass overrides only the results it handles.
 */
package app.ekyc.taspen.otp

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.format.disable
import app.format.enable
import app.feature.listener.RequestStatus
import app.ocr.handler.RegistrationView
import app.ui.callbacks.BaseShakeActivity
import app.ui.sheet.GlobalErrorSheet
import app.util2.getSavedLanguage
import app.util3.AppHelper
import app.util3.RealmHelper
import api.model.MasterDataModel
import api.model.OnboardingBaseResponse
import api.model.OnboardingOccupationModel
import com.elvera.mbanking.R
import com.elvera.mbanking.customview.MNCNewEditText
import com.elvera.mbanking.customview.MNCTextArea
import com.elvera.mbanking.view.onboarding.CreateAccountNewActivity
import com.elvera.mbanking.view.onboarding.taspen.TPCreateAccountActivity
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import api.model.CardItem

/**
 * VB is the generated binding type, which subclasses supply through bindingInflater.
 */
abstract class BaseBindingFragment<VB : ViewBinding> : Fragment(),ReferralView {
    private var _binding: VB? = null

    /**
     * Holds a value only between onCreateView and onDestroyView, so it must not be read outside
     * that window.
     */
    val binding: VB
        get() = _binding as VB

    abstract val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB
    /**
     * Koin resolves the RegistrationView lazily on first access and passes this fragment as its
     * parameter, so results come back through the ReferralView overrides below.
     */
    val viewModel: RegistrationView by inject { parametersOf(this) }
    /**
     * The getter is renamed so the generated accessor does not clash on the JVM with the explicit
     * getDataSource() below.
     */
    @get:JvmName("dataSourceDelegate")
    private val dataSource: RealmHelper by inject()
    lateinit var bottomSheetErrorGlobal: GlobalErrorSheet
    val textFields = ArrayList<TextView>()
    val customFields = ArrayList<MNCNewEditText>()
    val customTextAreaFields = ArrayList<MNCTextArea>()
    var submitButton: Button? = null // The button to enable/disable
    val utils = AppHelper()

    /**
     * One shared watcher serves every registered TextView, so each edit re-runs the full button
     * check.
     */
    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            updateSubmitButton()
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    // Add new TextView fields and reapply the TextWatcher
    fun setupFields(textViews: ArrayList<TextView>,  mncEditText: ArrayList<MNCNewEditText>,
                    textArea: ArrayList<MNCTextArea>, submitButtonView: Button) {
        // The lists are cleared first, so a repeated call replaces the registered fields instead
        // of adding to them.
        submitButton = submitButtonView
        customFields.clear()
        textFields.clear()
        customTextAreaFields.clear()


        // Add new fields to the list
        textFields.addAll(textViews)
        customFields.addAll(mncEditText)
        customTextAreaFields.addAll(textArea)


        // Add the TextWatcher to the new TextView fields
        textViews.forEach { it.addTextChangedListener(textWatcher) }



        // Initial check to set button state
        updateSubmitButton()
    }


    // Helper functions for checking TextView, MNCNewEditText and MNCTextArea fields
    fun areTextFieldsFilled() = textFields.all { it.text.toString().isNotEmpty() }
    /**
     * Passes when no custom field reports isInvalid(), and also when the list is empty.
     */
    fun areCustomFieldsValid() = customFields.none { it.isInvalid() }
    /**
     * Like all(), this returns true for an empty list, which is why later branches can AND it in
     * harmlessly.
     */
    fun areCustomTextAreasFilled() = customTextAreaFields.all { it.getText().isNotEmpty() }

    // Update the submit button state based on the fields' validation status
    fun updateSubmitButton() {
        // The first matching branch wins. Any registered text areas must also be filled whenever
        // text fields are checked. With no fields at all, the button stays disabled.
        val isEnabled = when {
            // Example: two filled text fields, one valid custom field and no text areas give true
            // && true && true, which enables the button.
            textFields.isNotEmpty() && customFields.isNotEmpty() -> {
                areCustomFieldsValid() && areTextFieldsFilled() && areCustomTextAreasFilled()
            }
            // Reached only when there are no plain text fields, so the custom fields and text
            // areas decide on their own.
            customTextAreaFields.isNotEmpty() && customFields.isNotEmpty() -> {
                areCustomFieldsValid() && areCustomTextAreasFilled()
            }
            textFields.isNotEmpty() -> areTextFieldsFilled() && areCustomTextAreasFilled()
            customFields.isNotEmpty() -> areCustomFieldsValid()
            customTextAreaFields.isNotEmpty() ->  areCustomTextAreasFilled()
            else -> false
        }

        // The background is swapped along with the enabled state; if no button is registered, the
        // result is computed but nothing changes.
        if(isEnabled) {
            submitButton?.let { it.enable() }
            submitButton?.setBackgroundResource(R.drawable.bg_btn_orange)
        }else{
            submitButton?.let { it.disable() }
            submitButton?.setBackgroundResource(R.drawable.bg_btn_orange_disabled)

        }

    }
    /**
     * Only ANError leads to a dialog. A nonzero errorCode goes to code-based handling, while
     * errorCode 0 is shown as a lost connection. Any other throwable is only recorded.
     */
    fun handleError(throwable: Throwable) {
        if (throwable is com.androidnetworking.error.ANError) {
            val code: String = throwable.errorCode.toString()
             val message = throwable.toString()
            AppHelper.recordException(throwable)
            if (throwable.errorCode != 0) {
                utils.handleErrorCodeSimple(
                    activity,
                    code,
                )
            } else {
                utils.showDismissibleFailedDialog(
                    activity,
                    R.drawable.no_internet_ss,
                    getString(R.string.no_internet),
                    getString(R.string.koneksi_terputus)
                )
            }
        } else {
            AppHelper.recordException(throwable)
        }
    }
    /**
     * The sheet is kept in a field so that its close listener can dismiss the same instance. Each
     * call replaces the earlier reference.
     */
    fun showErrorBottomSheetWithTitle( strTitle:String,strMessage:String) {
        val buttonTryAgain = getString(R.string.try_again)


        bottomSheetErrorGlobal = GlobalErrorSheet(strTitle,strMessage, buttonTryAgain, R.drawable.icon_error_broken_heart,
            object : GlobalErrorSheet.CloseListener {
                override fun onClose() {
                    bottomSheetErrorGlobal.dismiss()

                }
            })

        bottomSheetErrorGlobal.show(parentFragmentManager, bottomSheetErrorGlobal.getTag())
    }

    /**
     * The message is first localized and then split into a title and a body with the keys "t" and
     * "b". The local strMessage below shadows the parameter.
     */
    fun showErrorBottomSheet(strMessage:String){
        val strMessage1 = utils.pickLocalizedText(requireContext(), strMessage)

        val strTitle=utils.extractMessage(requireContext(),strMessage1,"t")
        val strMessage=utils.extractMessage(requireContext(),strMessage1,"b")
        val buttonTryAgain = getString(R.string.try_again)

        bottomSheetErrorGlobal = GlobalErrorSheet(strTitle,strMessage, buttonTryAgain, R.drawable.icon_error_broken_heart,
            object : GlobalErrorSheet.CloseListener {
                override fun onClose() {
                    bottomSheetErrorGlobal.dismiss()

                }
            })

        bottomSheetErrorGlobal.show(parentFragmentManager, bottomSheetErrorGlobal.getTag())
    }

    /**
     * attachToParent is false because the fragment manager attaches the returned root itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = bindingInflater.invoke(inflater, container, false)
        return binding.root
    }
    /**
     * The host must be a TPCreateAccountActivity, or the cast fails. The header is refreshed
     * before the subclass builds its views.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (this.activity as TPCreateAccountActivity).updateHeader()
        initViews(view, savedInstanceState)
    }
    /**
     * The host's header list is reset to this single entry before the transaction. The back stack
     * entry lets Back reverse the slide animations.
     */
    fun replaceFragment( fragment: Fragment, header: Int,imgSteps:Int) {
        val activity = this.activity as TPCreateAccountActivity
        val heading =  activity.getString(header)
        val ft = activity.supportFragmentManager.beginTransaction()

        activity. headers.clear()
        activity.headers.add(CreateAccountNewActivity.Header(heading, imgSteps))
        ft.setCustomAnimations(
            R.anim.enter_from_right,
            R.anim.exit_to_left,
            R.anim.enter_from_left,
            R.anim.exit_to_right
        )
        ft.replace(R.id.frame_container, fragment)
        ft.addToBackStack(null)
        ft.commit()
    }
    /**
     * This leaves the stacking to the host's pushFragment, and cancelable defaults to true.
     */
    fun showFragmentInActivity(
        fragment: Fragment,
        header: Int,
        imgSteps: Int,
        cancelable: Boolean = true
    ) {
        val activity = this.activity as TPCreateAccountActivity
        val heading = activity.getString(header)

        activity.pushFragment(fragment, heading, imgSteps, cancelable)
    }


    fun setLoading(loading: Boolean) = showLoading(loading)
    /**
     * The loading dialog belongs to the host activity's preferenceHelper, so the host must be a
     * TPCreateAccountActivity.
     */
    fun showLoading(isLoadingCheckAccount: Boolean) {
        val activity : BaseShakeActivity = this.activity as TPCreateAccountActivity
        if (isLoadingCheckAccount) {
            activity.preferenceHelper.showLoading(activity)
        } else {
            activity.preferenceHelper.dismissDialog()
        }
    }
    abstract fun initViews(view: View, savedInstanceState: Bundle?)
    /**
     * The view model and field lists are released and the binding is nulled before super, so no
     * view references outlive the view.
     */
    override fun onDestroyView() {
        viewModel.clear()
        textFields.clear()
        customFields.clear()
        submitButton = null
        _binding = null
        super.onDestroyView()
    }
    /**
     * This and the empty callbacks that follow are default no-ops. A subclass overrides only the
     * ones its step needs.
     */
    override fun onStatusLoaded(status: OnboardingBaseResponse) {

    }
    fun getLanguage2(): String {
        // Any saved language other than "en", including an unset one, maps to "id".
        return if (getSavedLanguage(requireContext()) != "en") "id" else "en"
    }
    /**
     * Sets the check-done icon on the left and the colorGrey4 text color.
     */
    fun TextView.markFieldValid() {
        setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_check_passcode_done, 0, 0, 0)
        setTextColor(ContextCompat.getColor(this.context, R.color.colorGrey4))
    }
    /**
     * Sets the small gray check icon and the colorGrey3 text color.
     */
    fun TextView.markFieldPending() {
        setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_check_gray_small, 0, 0, 0)
        setTextColor(ContextCompat.getColor(this.context, R.color.colorGrey3))
    }
    /**
     * The extension and this overload would both compile to markFieldValid(TextView), so the JVM
     * name is changed.
     */
    @JvmName("markFieldValidOf")
    fun markFieldValid(view: TextView) = view.markFieldValid()
    @JvmName("markFieldPendingOf")
    fun markFieldPending(view: TextView) = view.markFieldPending()
    fun getDataSource(): RealmHelper {
        return dataSource
    }
    /**
     * This is renamed because the viewModel property already produces a getViewModel() accessor.
     */
    @JvmName("viewModelOf")
    fun getViewModel(): RegistrationView {
        return viewModel
    }

    fun getMasterDataString2(input: String?): String {
            // A null input becomes an empty string, and the part is then picked by the "id" or
            // "en" code from getLanguage2.
            return AppHelper.pickPart(input ?: "", getLanguage2())
    }

    override fun onLoadingFinished() {

    }

    override fun onListLoaded(occupations: MutableList<MasterDataModel>) {

    }

    override fun onCheckLoaded(response: OnboardingOccupationModel) {

    }

    override fun onConfirmLoaded(response: api.model.ListItemDataResponse) {

    }

    override fun onAccountChecked(
        item: api.model.ProfileDataResponse,
        model: api.model.OnboardingPersonalDataModel
    ) {

    }

    override fun onDetailLoaded(
        ocrKtpData: api.model.OcrKtpData,
        item: api.model.OnboardingBaseResponse
    ) {

    }

    /**
     * This is not marked override, so it is a plain method and not one of the ReferralView
     * callbacks.
     */
    fun onYearlyLoaded(throwable: Throwable) {

    }

    override fun onSaveFailed(throwable: Throwable) {

    }

    override fun onSummaryLoaded(response: api.model.ResultDataResponse) {

    }

    override fun onOtpRequestSucceeded(response: api.model.OnboardingCardDeliveryRequest) {

    }

    override fun onDetailRefreshed(status: api.model.OnboardingBaseResponse) {

    }

    override fun onNetworkError(error: Throwable) {

    }

    override fun onTransferLoaded(response: api.model.NeedVCallAgentModel) {

    }

    override fun onSubmitFailed(throwable: Throwable) {

    }

    override fun onHistoryLoaded(model: api.model.ReOtpResponse) {

    }

    override fun onStateLoaded(occupations: api.model.OccupationModelList) {

    }

    override fun showErrorDialog(mainResponse: api.model.Onboarding01Response) {

    }

    override fun onItemsRefreshed(items: MutableList<MasterDataModel>) {

    }

    override fun onLoadFailed(e: Throwable) {

    }

    override fun onRefreshFailed(e: Throwable) {

    }

    override fun onReferralCodeResult(response: api.model.RefCodeModel) {

    }

    override fun onNoticeLoaded(response: api.model.ProfileDataResponse) {

    }

    override fun onInvoiceLoaded(response: CardItem) {

    }

    override fun onUnexpectedError(throwable: Throwable) {

    }

    override fun onDetailUpdated(status: api.model.OnboardingBaseResponse) {

    }

    override fun onValidationFailed(throwable: Throwable) {

    }

    override fun onItemsLoaded(items: CardItem) {

    }

    override fun openOtpVerification(
        noHp: String,
        email: String,
        item: api.model.OnboardingPersonalDataModel
    ) {

    }

    override fun onLinkLoaded(response: api.model.NikValidateResponse) {

    }

    override fun onCallFailed(error: Throwable) {

    }

    override fun onListChanged(items: MutableList<MasterDataModel>) {

    }

    override fun onPaymentLoaded(response: api.model.OnboardingConfirmationModel) {

    }

    override fun onRequestFailed(error: Throwable) {

    }

    /**
     * requestType says which request produced the message, so overrides can branch on it.
     */
    override fun onMessage(errorMessage: String, requestType: RequestStatus) {

    }

    /**
     * requestType says which request failed, so overrides can branch on it.
     */
    override fun onError(e: Throwable, requestType: RequestStatus) {

    }

    /**
     * clear runs in onDestroyView; dispose waits for onDestroy, so a request sent after a resume still runs.
     */
    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        // This gets the same lazily created instance that onDestroyView already cleared.
        getViewModel().dispose()
        super.onDestroy()
    }
}

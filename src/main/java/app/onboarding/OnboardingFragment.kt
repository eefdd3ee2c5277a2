/*
 * Base for the account-creation screens, which assumes CreateAccountActivity as its host for
 * headers, navigation and loading dialogs. It lazily builds a RegistrationPresenter backed by
 * Realm and an API client, and shares helpers for language code and error dialogs. submitButton,
 * textFields and customFields feed updateButtonState, and textWatcher re-runs it after each edit
 * to enable or restyle the button. Presenter subscriptions are cleared with the view while the
 * presenter itself is disposed with the fragment. Every TransferView callback has an empty body,
 * so a subclass overrides only the ones it needs.
 */
package app.onboarding

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import api.model.ListItemDataResponse
import api.model.MasterDataModel
import api.model.NeedVCallAgentModel
import api.model.NikValidateResponse
import api.model.Onboarding01Response
import api.model.OcrKtpData
import api.model.OnboardingBaseResponse
import api.model.OnboardingCardDeliveryRequest
import api.model.OnboardingConfirmationModel
import api.model.OnboardingOccupationModel
import api.model.OnboardingPersonalData
import api.model.OnboardingPersonalDataModel
import api.model.OccupationModelList
import api.model.ProfileDataResponse
import api.model.ReOtpResponse
import api.model.RefCodeModel
import api.model.ResultDataResponse
import app.network.api.ObservableApiClient
import app.ocr.handler.RegistrationActions
import app.ocr.handler.RegistrationPresenter
import app.util3.AppHelper
import app.util3.RealmHelper
import calroren.response.OccupationListResponse
import calroren.response.OccupationModel
import com.elvera.mbanking.R
import com.elvera.mbanking.customview.MncBankEditText
import com.elvera.mbanking.view.onboarding.CreateAccountActivity
import app.util2.getSavedLanguage

open class OnboardingFragment : Fragment(), TransferView {


    // Initialize presenter lazily
    val presenterLazy: Lazy<RegistrationActions> = lazy {
        // Runs on first access only, and requireActivity throws if the fragment is not attached
        // then. The application context is used so the Realm is not tied to the activity.
        val realm = RealmHelper.openRealm(requireActivity().applicationContext)
        val realmHelper = RealmHelper(realm)
        RegistrationPresenter(
            this,
            realmHelper,
            ObservableApiClient(realmHelper)
        )
    }

    // Submit button enabled or disabled by updateButtonState
    var submitButton: Button? = null

    // Text fields that must all be filled in
    var textFields = ArrayList<TextView>()

    // Custom fields of which none may be invalid
    var customFields = ArrayList<MncBankEditText>()

    // Re-checks the submit button after every text change
    var textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        // Only afterTextChanged reacts, so the button check sees the text after the edit has been
        // applied.
        override fun afterTextChanged(s: Editable?) {
            updateButtonState()
        }
    }


    /**
     * getPresenter creates the presenter, opening Realm, if it was never used before, so that it
     * can then be disposed.
     */
    override fun onDestroy() {
        getPresenter().dispose()
        super.onDestroy()
    }

    /**
     * Only subscriptions are cleared here; the presenter survives so a recreated view can reuse
     * it. Dropping the view references keeps destroyed views from being held, and a null
     * submitButton turns updateButtonState into a no-op.
     */
    override fun onDestroyView() {
        getPresenter().clearDisposables()
        textFields.clear()
        customFields.clear()
        submitButton = null
        super.onDestroyView()
    }

    /**
     * all on an empty list is true, so with no text fields this check passes.
     */
    open fun areTextFieldsFilled(): Boolean {
        return textFields.all { it.text.toString().isNotEmpty() }
    }

    open fun areCustomFieldsValid(): Boolean {
        return customFields.none { it.isInputValid }
    }

    /**
     * Shared AppHelper instance that shows every dialog in handleError, showErrorMessage and
     * showErrorDialog.
     */
    val dialogHelper = AppHelper()

    /**
     * The cast throws ClassCastException if the fragment is hosted by any activity other than
     * CreateAccountActivity.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as CreateAccountActivity).updateHeader()
    }

    // Update submit button based on current field state
    fun updateButtonState() {
        // Example: two filled text fields and no custom fields take the second branch and enable
        // the button. With both lists empty the result is false, so the button stays disabled.
        val enable = when {
            textFields.isNotEmpty() && customFields.isNotEmpty() ->
                areCustomFieldsValid() && areTextFieldsFilled()
            textFields.isNotEmpty() ->
                areTextFieldsFilled()
            customFields.isNotEmpty() ->
                areCustomFieldsValid()
            else -> false
        }

        // Besides isEnabled, the background is swapped so a disabled button looks faded; nothing
        // happens when no button is set.
        submitButton?.apply {
            isEnabled = enable
            setBackgroundResource(
                if (enable) R.drawable.button
                else R.drawable.button_opacity
            )
        }
    }

    /**
     * Replaces the current screen without a back-stack entry, after resolving the title resource
     * to a string.
     */
    fun openFragment(fragment: Fragment, title: Int, icon: Int) {
        val activity = this.activity as CreateAccountActivity
        val title2 = activity.getString(title)
        activity.replaceFragment(fragment, title2, icon)
    }

    /**
     * Unlike openFragment, this pushes with true, so the new screen is added on top of the current
     * one.
     */
    fun openFragmentWithStack(fragment: Fragment, title: Int, icon: Int) {
        val activity = this.activity as CreateAccountActivity
        val title2 = activity.getString(title)
        activity.pushFragment(fragment, title2, icon, true)
    }

    /**
     * The loading dialog belongs to the activity's preferenceHelper, so each true call should be
     * matched by a false call to dismiss it.
     */
    fun setLoading(loading: Boolean) {
        val activity = this.activity as CreateAccountActivity
        if (loading) {
            activity.preferenceHelper.showLoading(activity)
        } else {
            activity.preferenceHelper.dismissDialog()
        }
    }

    /** [setLoading], [openFragment], [showErrorMessage], [showErrorDialog], [getLanguageCode] under the names the eKYC screens use. */
    fun showLoading(loading: Boolean) = setLoading(loading)
    fun navigateTo(fragment: Fragment, title: Int, icon: Int) = openFragment(fragment, title, icon)
    fun showInfoDialog(msg: String) = showErrorMessage(msg)
    fun showAlertDialog(msg: String) = showErrorDialog(msg)
    fun currentLanguage(): String = getLanguageCode()

    // "en" when the saved language is English, otherwise "id"
    fun getLanguageCode(): String {
        // Any saved value other than "en", including null or another language such as "fr", maps
        // to "id".
        return if (getSavedLanguage(context) != "en") "id" else "en"
    }

    /** [getPresenter] and [getLanguageCode] as the properties the screens read. */
    @get:JvmName("presenterValue") val presenter: RegistrationActions get() = getPresenter()
    /**
     * JvmName on both getters avoids a JVM clash with the functions getPresenter and
     * getLanguageCode, which have the same signatures.
     */
    @get:JvmName("languageCodeValue") val languageCode: String get() = getLanguageCode()

    fun getPresenter(): RegistrationActions {
        // Returns the same presenter every time once it has been created.
        return presenterLazy.value
    }

    // Shared error handling
    fun handleError(e: Throwable) {
        // Only ANError errors show a dialog; every error is recorded.
        if (e is com.androidnetworking.error.ANError) {
            val apiException = e
            // The code is converted to a string because handleErrorCodeSimple takes codes as text.
            val errorCode = apiException.errorCode.toString()
            apiException.toString()

            AppHelper.recordException(e)
            // A nonzero errorCode is passed on as a code string, e.g. 500 becomes "500". Zero shows the
            // no-connection dialog instead.
            if (apiException.errorCode != 0) {
                dialogHelper.handleErrorCodeSimple(activity, errorCode)
            } else {
                 dialogHelper.showDismissibleFailedDialog(
                    activity, R.drawable.no_internet_ss,
                    getString(R.string.no_internet),
                     getString(R.string.koneksi_terputus), )
            }

        } else {
            // Errors of any other type are only recorded, and the user sees no dialog.
            AppHelper.recordException(e)
        }
    }

    fun showErrorMessage(msg: String) {
        // The message is first reduced to the text for the current language, then its "t" part
        // becomes the dialog title and its "b" part the body.
        val localized = dialogHelper.pickLocalizedText(
            context,
            msg
        )
        val title = dialogHelper.extractMessage(
            context,
            localized, "t"
        )
        val msg2 = dialogHelper.extractMessage(
            context,
            localized, "b"
        )
        dialogHelper.showDismissibleFailedDialog(
            context, R.drawable.cross_ic,
            title,
            msg2
        )
    }


    fun showErrorDialog(msg: String) {
        // Unlike showErrorMessage, the message is shown as-is under the fixed R.string.gagal
        // title.
        dialogHelper.showDismissibleFailedDialog(
            context, R.drawable.cross_ic,
            getString(R.string.gagal),
            msg
        )
    }


    /**
     * From here on every TransferView callback is an empty default, so any result a subclass does
     * not override is dropped.
     */
    override fun showQrItems(items: List<OccupationModel>) {

    }

    override fun showAccounts(items: List<MasterDataModel>) {

    }

    override fun showContacts(items: List<MasterDataModel>) {

    }

    override fun onCheckError(e: Throwable) {

    }

    override fun onBalanceError(e: Throwable) {

    }

    override fun onReferenceLoaded(message: String) {

    }

    override fun onResultLoaded(item: ReOtpResponse) {

    }

    override fun onFeeLoaded(
        item: ProfileDataResponse,
        model: OnboardingPersonalDataModel
    ) {

    }


    override fun onPromoLoaded(items: OccupationModelList) {

    }

    override fun onRateLoaded(item: OnboardingOccupationModel) {

    }

    override fun onAccountLoaded(item: RefCodeModel) {

    }

    override fun showFavorites(items: List<MasterDataModel>) {

    }

    override fun showBillList(items: List<MasterDataModel>) {

    }

    override fun showPendingList(items: List<MasterDataModel>) {

    }

    override fun showHistory(items: List<MasterDataModel>) {

    }

    override fun showRecent(items: List<MasterDataModel>) {

    }

    /**
     * Error callbacks also do nothing by default. A screen has to override them, for example to
     * call handleError, or the failure goes unreported.
     */
    override fun onNetworkError(e: Throwable) {

    }

    override fun onTimeout(e: Throwable) {

    }

    override fun onUnknownError(e: Throwable) {

    }

    override fun hideProgress() {

    }

    override fun onDetailLoaded(items: ResultDataResponse) {
    }

    override fun onOptionLoaded(items: ProfileDataResponse) {
    }

    override fun onTransactionSuccess(items: OnboardingBaseResponse) {
    }

    override fun onCategoryLoaded(items: Onboarding01Response) {
    }


    override fun onBankLoaded(item: ListItemDataResponse) {
    }

    override fun onSummaryLoaded(items: NeedVCallAgentModel) {
    }

    override fun onReceiptLoaded(item: OnboardingCardDeliveryRequest) {
    }

    /**
     * Load and submit failures are likewise ignored unless overridden.
     */
    override fun onLoadError(e: Throwable) {
    }

    override fun onSubmitError(e: Throwable) {
    }


    override fun onVerified(noHp: String, email: String, item: OnboardingPersonalDataModel) {
    }


    override fun onCancelError(e: Throwable) {
    }

    override fun onQrLoaded(item: OccupationListResponse) {
    }

    override fun onUpdateError(e: Throwable) {
    }

    override fun onDeleteError(e: Throwable) {
    }

    override fun onStatusLoaded(item: OnboardingBaseResponse) {
    }

    override fun onLimitLoaded(items: NikValidateResponse) {
    }

    override fun onConfirmed(items: OnboardingBaseResponse) {
    }

    override fun onPaymentLoaded(item: OnboardingConfirmationModel) {
    }

    override fun onRetryError(e: Throwable) {
    }

    override fun onSaveError(e: Throwable) {
    }


    override fun onBeneficiaryLoaded(item: OnboardingPersonalData) {
    }

    /**
     * Receives both the OCR data and the server response; it is empty here like the rest.
     */
    override fun onTransferResult(ocrKtpData: OcrKtpData, item: OnboardingBaseResponse) {
    }
}

/*
 * A generic base for onboarding step screens. It inflates a subclass-supplied view binding, builds
 * a presenter lazily over a Realm helper and API service, and turns the continue button on or off
 * from the state of the registered fields. Lifecycle order matters: onCreateView stores the
 * binding, then onViewCreated refreshes the host header and calls setupView, where a subclass
 * would call bindFields. onDestroyView clears subscriptions and drops view references, and
 * onDestroy disposes subscriptions. Errors go to dialogs through dialogHelper, and empty
 * KpApiCallbacks overrides let subclasses override only the callbacks they use.
 */
package app.address.form

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import api.model.AddressModelList
import api.model.AlertResponse
import api.model.ApiResponse2
import api.model.DataItemList
import api.model.DataResponse
import api.model.FinanceResponse
import api.model.KPAddressModel
import api.model.KPBaseResponse
import api.model.KPEmergencyModel
import api.model.KPProductModel
import api.model.KPProductResponse
import api.model.KpConfirmationModel
import api.model.KpFinanceModel
import api.model.KpItemListResponse
import api.model.KpLoanModel
import api.model.KpPersonalDataModel
import api.model.ListItemDataResponse
import api.model.MasterDataModel
import api.model.NeedVCallAgentModel
import api.model.OccupationModel
import api.model.OcrKtpData
import api.model.OnboardingCardDeliveryRequest
import api.model.ProfileDataResponse
import api.model.RefCodeModel
import api.model.ResultDataResponse
import api.model.StatusDataResponse
import api.model.SubDistrictModel
import api.model.TelephonyConfigRequest
import app.format.disable
import app.network.api.ApiServiceImpl
import com.androidnetworking.error.ANError
import app.ocr.handler.OnboardingPresenter
import app.ocr.handler.OnboardingView
import app.util2.getSavedLanguage
import app.util3.AppHelper
import app.util3.RealmHelper
import com.elvera.mbanking.R
import com.elvera.mbanking.customview.MncBankEditText
import com.elvera.mbanking.view.onboarding.CreateAccountActivity
import com.elvera.mbanking.view.onboarding.kreditpintar.KPCreateAccountActivity
import org.json.JSONException

/**
 * Base fragment for KP onboarding step screens.
 */
abstract class BaseKpFragment<VB : ViewBinding> : Fragment(), KpApiCallbacks {

    /**
     * Set by bindFields and reset to null in onDestroyView. While it is null, updateSubmitButton
     * changes no view because of the safe calls.
     */
    var continueButton: Button? = null

    /**
     * Holds a value only between onCreateView and onDestroyView, so the binding getter is only
     * meaningful in that window.
     */
    private var _binding: VB? = null

    /**
     * Every entry must have non-empty text for the form to count as filled. The list is refilled
     * by bindFields and emptied in onDestroyView.
     */
    var requiredFields = arrayListOf<TextView>()

    /** Lambda untuk meng-inflate binding layout */
    abstract fun createBindingInflater():
            (LayoutInflater, ViewGroup?, Boolean) -> VB

    /**
     * Checked through areCustomFieldsValid. Unlike requiredFields, bindFields attaches no text
     * watcher to these entries.
     */
    var customFields = arrayListOf<MncBankEditText>()

    val dialogHelper = AppHelper()

    /**
     * Runs on first read of presenter. requireActivity throws if the fragment is not attached at
     * that moment. The Realm is opened with the application context, and this fragment is passed
     * to OnboardingPresenter as its view.
     */
    val presenterLazy: Lazy<OnboardingView> = lazy {
        val ctx = requireActivity().applicationContext
        val realm = RealmHelper(RealmHelper.openRealm(ctx))
        OnboardingPresenter(this, realm, ApiServiceImpl(realm))
    }

    abstract fun setupView()

    /**
     * Casts the host to KPCreateAccountActivity, so any other host throws ClassCastException. The
     * header is updated before the subclass builds its view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val mein = activity as KPCreateAccountActivity
        mein.updateHeader()
        setupView()
    }

    /**
     * The parameter selects show (true) or dismiss (false) of the host's loading dialog. This cast
     * requires the host to be a CreateAccountActivity.
     */
    fun setLoading(binding: Boolean) {
        val activity = activity as CreateAccountActivity
        if (binding) {
            activity.preferenceHelper.showLoading(activity)
        } else {
            activity.preferenceHelper.dismissDialog()
        }
    }

    val presenter: OnboardingView get() = presenterLazy.value

    /**
     * Only clears subscriptions here because the presenter outlives the view. Full disposal waits
     * for onDestroy. The lists are emptied so they keep no views from the destroyed layout.
     */
    override fun onDestroyView() {
        presenter.clearSubscriptions()
        requiredFields.clear()
        customFields.clear()
        continueButton = null
        _binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        presenter.disposeSubscriptions()
        super.onDestroy()
    }

    /**
     * Replaces both lists rather than appending. The shared textWatcher is attached to each view
     * in fields, so calling this twice with the same views adds the watcher again. The closing
     * updateSubmitButton call sets the button state before any typing happens.
     */
    fun bindFields(
        fields: ArrayList<TextView>,
        customFields:ArrayList<MncBankEditText>,
        button: Button
    ) {
        continueButton = button
        this.customFields.clear()
        requiredFields.clear()
        requiredFields.addAll(fields)
        this.customFields.addAll(customFields)

        fields.forEach {
            it.addTextChangedListener(textWatcher)
        }
        updateSubmitButton()
    }

    /**
     * For ANError, code 0 shows the no-connection dialog, and any other code is passed as a
     * string, e.g. 401 becomes "401". Every error is recorded, but other Throwable types show no
     * dialog.
     */
    fun handleError(error: Throwable) {
        if (error is ANError){
            val errorCode = error.errorCode.toString()
            error.toString()
            AppHelper.recordException(RuntimeException(error.message))
            if (error.errorCode != 0) { // 0 untuk koneksi terputus
                dialogHelper.handleErrorCodeSimple(activity,errorCode)
            } else {
                dialogHelper.showDismissibleFailedDialog(activity, R.drawable.no_internet_ss, getString(R.string.no_internet), getString(R.string.koneksi_terputus))
            }
        } else {
            AppHelper.recordException(RuntimeException(error.toString()))
        }
    }

    /**
     * Maps every saved value other than "en" to "id". For example, "fr" gives "id".
     */
    fun languageCode(): String = if (getSavedLanguage(context) != "en") "id" else "en"

    val languageCode: String get() = languageCode()

    /**
     * The localized message is split into a title, taken with key "t", and a body, taken with key
     * "b", for the failure dialog.
     */
    fun showErrorMessage(msg: String) {
        val localizedMessage = dialogHelper.pickLocalizedText(context, msg)
        val title = dialogHelper.extractMessage(context, localizedMessage, "t")
        val description = dialogHelper.extractMessage(context, localizedMessage, "b")
        dialogHelper.showDismissibleFailedDialog(context,R.drawable.cross_ic, title, description)
    }

    /**
     * The false argument leaves attaching the view to the fragment framework.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = createBindingInflater()(inflater, container, false)
        return binding.root
    }

    val binding: VB get() {
        return _binding as VB
    }

    /**
     * Only afterTextChanged acts, so the button is re-evaluated after each edit to a watched
     * field.
     */
    private var textWatcher = object : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        override fun afterTextChanged(p0: Editable?) {
            updateSubmitButton()
        }
    }

    /**
     * Returns true when no entry reports isInputValid. Subclasses may override this, and
     * updateSubmitButton calls it only when customFields is non-empty.
     */
    open fun areCustomFieldsValid(): Boolean {
        return !customFields.any { it.isInputValid }
    }

    /**
     * Whitespace counts as filled, because " " is not empty. An empty list would return true, but
     * updateSubmitButton never calls this with no fields.
     */
    open fun areRequiredFieldsFilled(): Boolean {
        return requiredFields.all { it.text.toString().isNotEmpty() }
    }

    /**
     * When both lists are empty the result is false, so the button stays disabled. For example,
     * with two required fields where one is empty and no custom fields, the button is disabled and
     * gets the button_opacity background.
     */
    fun updateSubmitButton() {

        val isFormValid =  when {
            requiredFields.isNotEmpty() && customFields.isNotEmpty() -> areCustomFieldsValid() && areRequiredFieldsFilled()
            requiredFields.isNotEmpty() -> areRequiredFieldsFilled()
            customFields.isNotEmpty() -> areCustomFieldsValid()
            else -> false
        }

        if (isFormValid) {
            continueButton?.isEnabled = true
            continueButton?.setBackgroundResource(R.drawable.button)
        } else {
            continueButton?.isEnabled = false
            continueButton?.setBackgroundResource(R.drawable.button_opacity)
        }
    }

    /**
     * Resolves the title resource through the host activity and passes the position to
     * replaceFragment unchanged. The host must be a KPCreateAccountActivity.
     */
    fun openFragment(fragment: Fragment, resid: Int, position: Int) {
        val mein = activity as KPCreateAccountActivity
        val title = mein.getString(resid)
        mein.replaceFragment(fragment, title, position)
    }

    /**
     * Same title lookup as openFragment, but it calls pushFragment with true as its fourth
     * argument.
     */
    fun openFragmentFullscreen(fragment: Fragment, resid: Int, position: Int) {
        val mein = activity as KPCreateAccountActivity
        val title = mein.getString(resid)
        mein.pushFragment(fragment, title, position, true)
    }

    fun showFailure(message: String) {
        dialogHelper.showDismissibleFailedDialog(
            context,
            R.drawable.cross_ic,
            getString(R.string.gagal),
            message
        )
    }

    /**
     * Applies the disable extension to each view, and leaves its text unchanged.
     */
    fun hideViews(views: List<TextView>) {
        views.forEach { it.disable() }
    }

    fun clearTexts(views: List<TextView>) {
        views.forEach { it.text = "" }
    }



    /**
     * Matching is case-sensitive. For example, "MONTHS" gives the kp_months string, while
     * "months", null or "" all give "".
     */
    fun tenorUnitLabel(tenorUnit: String?): String {
        if (tenorUnit.isNullOrEmpty()) return ""
        return when (tenorUnit) {
            "DAYS" -> getString(R.string.kp_days)
            "WEEKS" -> getString(R.string.kp_weeks)
            "MONTHS" -> getString(R.string.kp_months)
            else -> ""
        }
    }

    /**
     * Empty error handlers. An error reaching any of these is ignored unless the subclass
     * overrides it, for example by calling handleError.
     */
    override fun onFeeError(e: Throwable) { }
    override fun onCreateError(e: Throwable) { }
    override fun onCheckError(e: Throwable) { }
    override fun onCompanyError(e: Throwable) { }
    override fun onJobError(e: Throwable) { }
    override fun onBankError(e: Throwable) { }
    override fun onProvinceError(e: Throwable) { }
    override fun onCityError(e: Throwable) { }
    override fun onAddressError(e: Throwable) { }
    override fun onKtpError(e: Throwable) { }
    override fun onCardError(e: Throwable) { }
    override fun onScheduleError(e: Throwable) { }
    override fun onSaveError(e: Throwable) { }
    override fun onSubmitError(e: Throwable) { }
    override fun onVerifyError(e: Throwable) { }
    override fun onLoginError(e: Throwable) { }
    override fun onResendError(e: Throwable) { }
    override fun onUploadError(e: Throwable) { }
    override fun onFetchError(e: Throwable) { }

    /**
     * Empty result handlers, so each step overrides only the results it requests from the
     * presenter.
     */
    override fun onProvinceListLoaded(items: List<MasterDataModel>) {}
    override fun onCityListLoaded(items: List<MasterDataModel>) {}
    override fun onAddressSaved(noHp: String,email: String, item: KpPersonalDataModel) {}
    override fun onBranchLoaded(items: TelephonyConfigRequest) {}
    override fun onLimitLoaded(items: AlertResponse) {}
    override fun onLoanLoaded(items: ProfileDataResponse) {}
    override fun onBirthLoaded(items: DataResponse) {}
    override fun onPackageLoaded(items: FinanceResponse) {}
    override fun onPaymentLoaded(item: KPProductModel, model: KpLoanModel) {}
    override fun onOtpLoaded(items: DataItemList) {}
    override fun onReset() {}
    override fun onLoanSubmitted(item: ProfileDataResponse, model: KpPersonalDataModel) {}
    override fun onCheckLoaded(item: OccupationModel) {}
    override fun onListLoaded(items: List<MasterDataModel>) {}
    override fun onProfileLoaded(item: KPBaseResponse) {}
    override fun onBankListLoaded(items: List<MasterDataModel>) {}
    override fun onCompanyLoaded(item: RefCodeModel) {}
    override fun onEmploymentLoaded(items: StatusDataResponse) {}
    override fun onIncomeLoaded(item: KpConfirmationModel) {}
    override fun onResidenceLoaded(items: AddressModelList) {}
    override fun onPhotoLoaded(item: KPBaseResponse) {}
    override fun onSelfieLoaded(items: KPBaseResponse) {}
    override fun onSignatureLoaded(items: KPBaseResponse) {}
    override fun onDocumentLoaded(item: KpItemListResponse) {}
    override fun onFeeLoaded(item: NeedVCallAgentModel) {}
    override fun onCardLoaded(items: KPProductResponse) {}
    override fun onScheduleLoaded(item: ListItemDataResponse) {}
    override fun onAgreementLoaded(item: KpFinanceModel) {}
    override fun onSettingsLoaded(item: OnboardingCardDeliveryRequest) {}
    override fun onDocumentUploaded(items: KPBaseResponse) {}
    override fun onCountryListLoaded(items: List<MasterDataModel>) {}
    override fun onJobListLoaded(items: List<MasterDataModel>) {}
    override fun onSchoolListLoaded(items: List<MasterDataModel>) {}
    override fun onPromoLoaded(items: ApiResponse2) {}
    override fun onStatusLoaded(items: ResultDataResponse) {}
    override fun onEducationListLoaded(items: List<MasterDataModel>) {}
    override fun onReligionListLoaded(items: List<MasterDataModel>) {}
    override fun onMaritalListLoaded(items: List<MasterDataModel>) {}
    override fun onOccupationListLoaded(items: List<MasterDataModel>) {}
    override fun onIndustryListLoaded(items: List<MasterDataModel>) {}
    override fun onRegionListLoaded(items: List<MasterDataModel>) {}
    override fun onDistrictListLoaded(items: List<MasterDataModel>) {}
    override fun onVillageListLoaded(items: List<MasterDataModel>) {}
    override fun onPhoneListLoaded(items: List<SubDistrictModel>) {}
    override fun onAccountLoaded(item: KPAddressModel) {}
    override fun onOfficeLoaded(item: KPEmergencyModel) {}
    override fun onPhotoDeleted(item: KPBaseResponse) {}
    override fun onDocumentDeleted(items: KPBaseResponse) {}
    /**
     * The annotation only declares JSONException for Java callers. This empty body throws nothing.
     */
    @Throws(JSONException::class)
    override fun onPaymentDetail(item: KpLoanModel) {}
    override fun onPhotoSaved(ocrKtpData: OcrKtpData, item: KPBaseResponse) {}
}

package app.ocr.handler

import api.model.KPAddressModel
import api.model.KPCardDeliveryModel
import api.model.KPEmergencyModel
import api.model.KPProductReqModel
import api.model.KpCredModel
import api.model.KpFinanceModel
import api.model.KpImageModel
import api.model.KpLoanModel
import api.model.KpPersonalDataModel
import api.model.KpReqModel
import api.model.NikValidateModel
import api.model.OccupationModel
import api.model.OcrKtpData
import api.model.OtpValidateModel
import api.model.ReOtpModel
import app.address.form.KpApiCallbacks
import app.ui.callbacks.CryptoHelper
import app.network.api.PaymentApi
import app.util3.AppHelper
import app.util3.RealmHelper
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import org.json.JSONException
import java.util.UUID

/**
 * All requests share one CompositeDisposable and observe on mainSchedulers. Handlers receive this
 * presenter, and most saves stamp the id stored under "6d24" before sending.
 */
class OnboardingPresenter(
    val view: KpApiCallbacks,
    val realmHelper: RealmHelper,
    val repository: PaymentApi,
    val disposable: CompositeDisposable = CompositeDisposable(),
    val mainSchedulers: Scheduler = AndroidSchedulers.mainThread()
) : OnboardingView {

    /**
     * The first argument is empty here. Districts and cities pass param in the same position.
     */
    override fun loadProvinces() {
        disposable.add(
            repository.getStatement("", "provinsi")
                .observeOn(mainSchedulers)
                .subscribe(
                    ProvinceListHandler(this),
                    ProvinceErrorHandler(this)
                )
        )
    }

    override fun loadRegions(param: String) {
        disposable.add(
            repository.getProfile(param)
                .observeOn(mainSchedulers)
                .subscribe(
                    RegionResultHandler(this),
                    RegionErrorHandler(this)
                )
        )
    }

    override fun loadDistricts(param: String) {
        disposable.add(
            repository.getStatement(param, "kecamatan")
                .observeOn(mainSchedulers)
                .subscribe(
                    DistrictListHandler(this),
                    DistrictErrorHandler(this)
                )
        )
    }

    override fun loadPostalCodes(param: String) {
        disposable.add(
            repository.getBank(param)
                .observeOn(mainSchedulers)
                .subscribe(
                    ListOrRecordHandler(this),
                    PostalCodeErrorHandler(this)
                )
        )
    }

    override fun loadPurposeOfLoans(param: String) {
        disposable.add(
            repository.getBalance(param, "kp/loanpurpose")
                .observeOn(mainSchedulers)
                .subscribe(
                    LoanPurposeListHandler(this),
                    LoanPurposeErrorHandler(this)
                )
        )
    }

    override fun loadLoanPurpose(param: String) {
        disposable.add(
            repository.getBalance(param, "purposeaccount")
                .observeOn(mainSchedulers)
                .subscribe(
                    AccountPurposeListHandler(this),
                    AccountPurposeErrorHandler(this)
                )
        )
    }

    override fun loadSourceOfFunds(param: String) {
        disposable.add(
            repository.getBalance(param, "sourcefund")
                .observeOn(mainSchedulers)
                .subscribe(
                    SourceOfFundListHandler(this),
                    SourceOfFundErrorHandler(this)
                )
        )
    }

    override fun loadOccupationCode(param: String) {
        disposable.add(
            repository.getBalance(param, "occupationcode")
                .observeOn(mainSchedulers)
                .subscribe(
                    OccupationListHandler(this),
                    OccupationErrorHandler(this)
                )
        )
    }

    override fun loadIndustrialCode(param: String) {
        disposable.add(
            repository.getBalance(param, "industrycode")
                .observeOn(mainSchedulers)
                .subscribe(
                    IndustryListHandler(this),
                    PurchaseErrorHandler(this)
                )
        )
    }

    override fun loadJobDesignCode(param: String) {
        disposable.add(
            repository.getBalance(param, "jobdesigncode")
                .observeOn(mainSchedulers)
                .subscribe(
                    JobDesignListHandler(this),
                    JobDesignErrorHandler(this)
                )
        )
    }

    override fun loadMaritalStatus(param: String) {
        disposable.add(
            repository.getBalance(param, "marital")
                .observeOn(mainSchedulers)
                .subscribe(
                    MaritalListHandler(this),
                    MaritalErrorHandler(this)
                )
        )
    }

    /**
     * This uses the same "kp/contactrelation" path as loadRelationWithContact. Only the handler
     * pair differs.
     */
    override fun loadRelationWithEmergency(param: String) {
        disposable.add(
            repository.getBalance(param, "kp/contactrelation")
                .observeOn(mainSchedulers)
                .subscribe(
                    ListLoadHandler(this),
                    EmergencyRelationErrorHandler(this)
                )
        )
    }

    override fun loadResidentialType(param: String) {
        disposable.add(
            repository.getBalance(param, "residential")
                .observeOn(mainSchedulers)
                .subscribe(
                    AltListHandler(this),
                    ResidentialErrorHandler(this)
                )
        )
    }

    override fun loadCities(param: String) {
        disposable.add(
            repository.getStatement(param, "kota")
                .observeOn(mainSchedulers)
                .subscribe(
                    CityListHandler(this),
                    CityErrorHandler(this)
                )
        )
    }

    override fun loadNumberOfDependents(param: String) {
        disposable.add(
            repository.getBalance(param, "kp/numberdependent")
                .observeOn(mainSchedulers)
                .subscribe(
                    ResultListHandler(this),
                    DependentsErrorHandler(this)
                )
        )
    }

    override fun loadEducations(param: String) {
        disposable.add(
            repository.getBalance(param, "education")
                .observeOn(mainSchedulers)
                .subscribe(
                    EducationListHandler(this),
                    EducationErrorHandler(this)
                )
        )
    }

    override fun loadRelationWithContact(param: String) {
        disposable.add(
            repository.getBalance(param, "kp/contactrelation")
                .observeOn(mainSchedulers)
                .subscribe(
                    ContactRelationListHandler(this),
                    ProductErrorHandler(this)
                )
        )
    }

    /**
     * Starts registration. The uuid picked here is handed to UserRegisterHandler together with the
     * email and phone number.
     */
    override fun registerUser(
        noHp: String,
        email: String,
        referral: String
    ) {

        val crypto = CryptoHelper()

        val savedNoHp = realmHelper.getPref("nomorhp")

        // Reuse the stored id for the same phone number, otherwise derive a new one
        val uuid = if (!savedNoHp.isNullOrEmpty() && savedNoHp == noHp) {
            realmHelper.getPref("6d24")
        } else {
            val token = UUID.randomUUID().toString()
            // The random token means a new number gets a fresh id every time. The id cannot be
            // rebuilt from the phone number alone.
            crypto.SHA256(noHp + token)
        }

        disposable.add(
            repository.requestSearch(
                noHP = noHp,
                email = email,
                referralCode = referral,
                uuid = uuid
            ).observeOn(mainSchedulers)

                .subscribe(
                    UserRegisterHandler(
                        view = this,
                        email = email,
                        username = noHp,
                        uuid = uuid
                    ),
                    RegisterErrorHandler(this)
                )
        )
    }

    override fun verifyOtp(
        otp: String,
        item: KpPersonalDataModel
    ) {
        // The reference stored under "d54b" goes with the typed code. sendConfirmation resends
        // using the same key.
        val referensiOTP = realmHelper.getPref("d54b")
        val verifOTP = OtpValidateModel(referensiOTP, otp)
        disposable.add(
            repository.requestConfirm(verifOTP)
                .observeOn(mainSchedulers)
                .subscribe(
                    ItemPurchaseHandler(
                        view = this,
                        item = item
                    ),
                    OtpVerifyErrorHandler(this)
                )
        )
    }

    /**
     * Both secrets go through the same steps. First hash reversed-phone + secret, then
     * deriveHexKey with the phone, then wrap with a prefix and suffix.
     */
    override fun saveRegistration(
        passCode: String,
        pin: String,
        ktp: String,
        selfie: String
    ) {

        val helper = AppHelper()
        val crypto = CryptoHelper()

        val phone = realmHelper.getPref("nomorhp")
        // The reversed phone number is the salt. For example, "0812" becomes "2180", and the
        // passcode is hashed as SHA256("2180" + passCode).
        val reversed = StringBuffer(phone).reverse().toString()

        val passCodeHash = crypto.SHA256(reversed + passCode)
        val pinHash = crypto.SHA256(reversed + pin)

        val pin1Encoded = crypto.deriveHexKey(passCodeHash, realmHelper.getPref("nomorhp"))
        val pin2Encoded = crypto.deriveHexKey(pinHash, realmHelper.getPref("nomorhp"))

        // Each value gets its own randomPrefix and randomSuffix calls, so kpPin1 and kpPin2 are
        // wrapped independently.
        val ctr1 = helper.randomPrefix() + pin1Encoded + helper.randomSuffix()
        val ctr2 = helper.randomPrefix() + pin2Encoded + helper.randomSuffix()

        val payload = KpCredModel(
            nik = ktp,
            uuid = realmHelper.getPref("6d24"),
            kpPin1 = ctr1,
            kpPhotoKtp = selfie,
            kpPin2 = ctr2
        )

        disposable.add(
            repository.requestQuote(payload)
                .observeOn(mainSchedulers)
                .subscribe(
                    CredentialResultHandler(this),
                    CredentialErrorHandler(this)
                )
        )
    }

    /**
     * This overwrites any uuid the caller set with the stored one. saveAddress and the employment,
     * job, financial, social and emergency saves do the same.
     */
    override fun savePersonalInfo(model: KpPersonalDataModel) {
        model.uuid = realmHelper.getPref("6d24")
        disposable.add(
            repository.requestLimit(model)
                .observeOn(mainSchedulers)
                .subscribe(
                    PersonalDataResultHandler(this),
                    PersonalDataErrorHandler(this)
                )
        )
    }

    override fun saveAddress(model: KpLoanModel) {
        model.uuid = realmHelper.getPref("6d24")
        disposable.add(
            repository.requestHistory(model)
                .observeOn(mainSchedulers)
                .subscribe(
                    LoanResultHandler(this),
                    LoanErrorHandler(this)
                )
        )
    }

    /**
     * Stamps the phone number as well as the uuid, both read from stored prefs.
     */
    @Throws(JSONException::class)
    override fun saveCustomerData(model: KpImageModel) {
        val uuid = realmHelper.getPref("6d24")
        val phone = realmHelper.getPref("nomorhp")
        model.uuid = uuid
        model.mobileNumber = phone
        disposable.add(
            repository.requestUpdate(model)
                .observeOn(mainSchedulers)
                .subscribe(
                    CustomerDataResultHandler(this),
                    CustomerDataErrorHandler(this)
                )
        )
    }

    /**
     * Identifies the customer by the stored NIK and phone number, with no uuid. The item is not
     * sent; it only goes on to ProductRequestHandler.
     */
    @Throws(JSONException::class)
    override fun saveSecondaryInfo(
        model: KPProductReqModel,
        item: KpLoanModel
    ) {

        val nomorKtp = realmHelper.getPref("kp_nik")
        model.nik = nomorKtp

        val phone = realmHelper.getPref("nomorhp")
        model.noHp = phone

        disposable.add(
            repository.requestReceipt(model)
                .observeOn(mainSchedulers)
                .subscribe(
                    ProductRequestHandler(
                        view = this,
                        item = item
                    ),
                    ProductRequestErrorHandler(this)
                )
        )
    }

    override fun saveEmploymentInfo(model: KPCardDeliveryModel) {
        model.uuid = realmHelper.getPref("6d24")
        disposable.add(
            repository.requestTopUp(model)
                .observeOn(mainSchedulers)
                .subscribe(
                    CardDeliveryResultHandler(this),
                    CardDeliveryErrorHandler(this)
                )
        )
    }

    override fun saveJobInfo(model: KPAddressModel) {
        model.uuid = realmHelper.getPref("6d24")
        disposable.add(
            repository.requestRefund(model)
                .observeOn(mainSchedulers)
                .subscribe(
                    ProfileFetchHandler(this),
                    AddressErrorHandler(this)
                )
        )
    }

    override fun saveFinancialInfo(model: KpFinanceModel) {
        model.uuid = realmHelper.getPref("6d24")
        disposable.add(
            repository.requestDetails(model)
                .observeOn(mainSchedulers)
                .subscribe(
                    FinanceResultHandler(this),
                    FinanceErrorHandler(this)
                )
        )
    }

    override fun saveSocialProfile(model: KPEmergencyModel) {
        model.uuid = realmHelper.getPref("6d24")
        disposable.add(
            repository.requestSettlement(model)
                .observeOn(mainSchedulers)
                .subscribe(
                    JsonResultHandler(this),
                    ErrorForwarderChat(this)
                )
        )
    }

    override fun saveEmergencyContact(model: OccupationModel) {
        model.uuid = realmHelper.getPref("6d24")
        disposable.add(
            repository.requestSchedule(model)
                .observeOn(mainSchedulers)
                .subscribe(
                    BeanResultHandler(this),
                    OccupationSaveErrorHandler(this)
                )
        )
    }

    /**
     * The model is sent as given; no stored id is stamped on it.
     */
    override fun submitKpRequest(model: KpReqModel) {
        disposable.add(
            repository.requestSubmit(model)
                .observeOn(mainSchedulers)
                .subscribe(
                    KpRequestResultHandler(this),
                    KpRequestErrorHandler(this)
                )
        )
    }

    override fun sendConfirmation() {
        val otpValue = realmHelper.getPref("d54b")
        val request = ReOtpModel(otpValue)
        disposable.add(
            repository.requestVerification(request)
                .observeOn(mainSchedulers)
                .subscribe(
                    LogoutResultConsumer(this),
                    ResendOtpErrorHandler(this)
                )
        )
    }

    /**
     * Builds the liveness and NIK check from the OCR data.
     */
    @Throws(JSONException::class)
    override fun kpocr(ocrKtpData: OcrKtpData, livenessImage: String) {

        val uuid = realmHelper.getPref("6d24")
        // A null birth place/date field becomes an empty string before parsing.
        val parsed = RegistrationPresenter.parseFullName(ocrKtpData.birthPlaceBirthday ?: "")
        // The counter is kept as a string and converted with toInt below. If it is empty or not
        // numeric, that throws NumberFormatException before any request is made.
        val validateCounterStr = realmHelper.getPref("liveness_counter")

        // postalCode is always sent empty from here.
        val validateLiveness = NikValidateModel(
            uuid = uuid,
            birthDate = parsed.date,
            birthPlace = parsed.place,
            fullName = ocrKtpData.name,
            nik = ocrKtpData.idNumber,
            postalCode = "",
            photoLiveness = livenessImage,
            countSubmit = validateCounterStr.toInt()
        )

        disposable.add(
            repository.requestPayment(validateLiveness)
                .observeOn(mainSchedulers)
                .subscribe(
                    KtpSaveConsumer(
                        view = this,
                        ocrKtpData = ocrKtpData
                    ),
                    KtpSaveErrorHandler(this)
                )
        )
    }

    /**
     * After dispose, the composite disposes anything added later straight away, so this presenter
     * cannot start new requests.
     */
    override fun disposeSubscriptions() {
        disposable.dispose()
    }

    /**
     * Cancels pending requests but keeps the composite usable for new ones.
     */
    override fun clearSubscriptions() {
        disposable.clear()
    }
}

/*
 * Drives the onboarding flow over PaymentApi: lookup loaders fetch list data, registerUser and
 * verifyOtp handle sign-up and OTP, and the save methods submit each form step. Every method
 * starts one request, moves its results onto mainSchedulers, and hands success and failure to a
 * handler pair built with this presenter. Several steps fill identifiers from RealmHelper
 * preferences just before sending, chiefly "6d24", "nomorhp" and "d54b", so those values must be
 * stored before those steps run. All subscriptions share one CompositeDisposable, which the last
 * two methods clear or dispose.
 */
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
import api.model.KreditPintarReqModel
import api.model.NikValidateModel
import api.model.OccupationModel
import api.model.OcrKtpData
import api.model.OtpValidateModel
import api.model.ReOtpModel
import app.address.form.KpApiCallbacks
import app.client.mobile.ocr.handler.*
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
 * disposable and mainSchedulers have defaults but can be passed in, so a caller can supply its own
 * composite and a scheduler other than the Android main thread.
 */
class OnboardingPresenter(
    @JvmField val screen: KpApiCallbacks,
    @JvmField val realmHelper: RealmHelper,
    val repository: PaymentApi,
    val disposable: CompositeDisposable = CompositeDisposable(),
    val mainSchedulers: Scheduler = AndroidSchedulers.mainThread()
) : OnboardingView {

    /** [screen], as the app/ocr/handler consumers read it. */
    @JvmField val view: KpApiCallbacks = screen

    /**
     * Takes no argument and passes an empty first argument to getStatement with "provinsi";
     * loadDistricts and loadCities call the same method with the caller's param and their own
     * second argument.
     */
    override fun loadProvinces() {
        // observeOn only moves the callbacks onto mainSchedulers; no subscribeOn is applied
        // anywhere here, so the thread that runs each request is whatever the repository stream
        // already uses.
        disposable.add(
            repository.getStatement("", "provinsi")
                .observeOn(mainSchedulers)
                .subscribe(
                    ListHandlerOnboardingSchool(this),
                    ErrorForwarderChatC(this)
                )
        )
    }

    /**
     * Goes through getProfile instead of getStatement, and shares ErrorToViewOnboardingSave with
     * registerUser, so a change to that error handler affects both.
     */
    override fun loadRegions(param: String) {
        disposable.add(
            repository.getProfile(param)
                .observeOn(mainSchedulers)
                .subscribe(
                    ResultHandlerOnboarding(this),
                    ErrorToViewOnboardingSave(this)
                )
        )
    }

    override fun loadDistricts(param: String) {
        disposable.add(
            repository.getStatement(param, "kecamatan")
                .observeOn(mainSchedulers)
                .subscribe(
                    ListResultHandlerC(this),
                    ErrorForwarderF(this)
                )
        )
    }

    /**
     * Goes through getBank with param unchanged, not through getStatement like the other area
     * loaders.
     */
    override fun loadPostalCodes(param: String) {
        disposable.add(
            repository.getBank(param)
                .observeOn(mainSchedulers)
                .subscribe(
                    ListOrRecordHandler(this),
                    ErrorForwarderI(this)
                )
        )
    }

    override fun loadPurposeOfLoans(param: String) {
        disposable.add(
            repository.getBalance(param, "kp/loanpurpose")
                .observeOn(mainSchedulers)
                .subscribe(
                    ListHandlerOnboardingBank(this),
                    ErrorForwarderN(this)
                )
        )
    }

    /**
     * The getBalance loaders differ only in the second argument and handler pair, for example
     * "sourcefund" for loadSourceOfFunds and "education" for loadEducations. This method,
     * loadSourceOfFunds and saveFinancialInfo all report errors through ErrorForwarderE.
     */
    override fun loadLoanPurpose(param: String) {
        disposable.add(
            repository.getBalance(param, "purposeaccount")
                .observeOn(mainSchedulers)
                .subscribe(
                    ListHandlerOnboarding(this),
                    ErrorForwarderE(this)
                )
        )
    }

    override fun loadSourceOfFunds(param: String) {
        disposable.add(
            repository.getBalance(param, "sourcefund")
                .observeOn(mainSchedulers)
                .subscribe(
                    ListResultHandlerB(this),
                    ErrorForwarderE(this)
                )
        )
    }

    override fun loadOccupationCode(param: String) {
        disposable.add(
            repository.getBalance(param, "occupationcode")
                .observeOn(mainSchedulers)
                .subscribe(
                    OccupationListHandler(this),
                    ErrorToViewOnboardingCompany(this)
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
                    ListHandlerOnboardingEducation(this),
                    ErrorToViewOnboarding(this)
                )
        )
    }

    override fun loadMaritalStatus(param: String) {
        disposable.add(
            repository.getBalance(param, "marital")
                .observeOn(mainSchedulers)
                .subscribe(
                    ListResultHandlerF(this),
                    ErrorToViewOnboardingResend(this)
                )
        )
    }

    /**
     * Sends the same "kp/contactrelation" argument as loadRelationWithContact; the two differ only
     * in their handler pairs. ErrorForwarderChat is also the error handler for saveSocialProfile.
     */
    override fun loadRelationWithEmergency(param: String) {
        disposable.add(
            repository.getBalance(param, "kp/contactrelation")
                .observeOn(mainSchedulers)
                .subscribe(
                    ListLoadHandler(this),
                    ErrorForwarderChat(this)
                )
        )
    }

    override fun loadResidentialType(param: String) {
        disposable.add(
            repository.getBalance(param, "residential")
                .observeOn(mainSchedulers)
                .subscribe(
                    AltListHandler(this),
                    ErrorToViewOnboardingAlt(this)
                )
        )
    }

    override fun loadCities(param: String) {
        disposable.add(
            repository.getStatement(param, "kota")
                .observeOn(mainSchedulers)
                .subscribe(
                    ListResultHandlerE(this),
                    ErrorToViewOnboardingAlt2(this)
                )
        )
    }

    override fun loadNumberOfDependents(param: String) {
        disposable.add(
            repository.getBalance(param, "kp/numberdependent")
                .observeOn(mainSchedulers)
                .subscribe(
                    ResultListHandler(this),
                    ErrorToViewOnboardingAlt3(this)
                )
        )
    }

    override fun loadEducations(param: String) {
        disposable.add(
            repository.getBalance(param, "education")
                .observeOn(mainSchedulers)
                .subscribe(
                    EducationListHandler(this),
                    ErrorToViewOnboardingAlt4(this)
                )
        )
    }

    override fun loadRelationWithContact(param: String) {
        disposable.add(
            repository.getBalance(param, "kp/contactrelation")
                .observeOn(mainSchedulers)
                .subscribe(
                    ListHandlerOnboardingOccupation(this),
                    ProductErrorHandler(this)
                )
        )
    }

    /**
     * For the uuid: with "nomorhp" stored as "0812" and noHp "0812", the "6d24" value is reused;
     * if the stored number is null, empty or different, a random UUID string is appended to noHp
     * and the result is hashed with SHA256. The noHp, email and uuid sent to requestSearch are
     * also handed to UserRegisterHandler, so the success path sees the exact values that were
     * sent.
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
            // A new random token is drawn on every call that reaches this branch, so two
            // registrations of the same number yield different uuids here.
            val token = UUID.randomUUID().toString()
            crypto.SHA256(noHp + token)
        }

        disposable.add(
            repository.requestSearch(
                noHp,
                email,
                referral,
                uuid
            ).observeOn(mainSchedulers)

                .subscribe(
                    UserRegisterHandler(
                        this,
                        noHp,
                        email,
                        uuid
                    ),
                    ErrorToViewOnboardingSave(this)
                )
        )
    }

    /**
     * Only the stored "d54b" reference and the typed otp are sent. item is not part of the
     * request; it is passed only to ItemPurchaseHandler. Errors share ErrorToViewOnboardingSubmit
     * with saveAddress.
     */
    override fun verifyOtp(
        otp: String,
        item: KpPersonalDataModel
    ) {
        val referensiOTP = realmHelper.getPref("d54b")
        val verifOTP = OtpValidateModel(referensiOTP, otp)
        disposable.add(
            repository.requestConfirm(verifOTP)
                .observeOn(mainSchedulers)
                .subscribe(
                    ItemPurchaseHandler(
                        this,
                        item
                    ),
                    ErrorToViewOnboardingSubmit(this)
                )
        )
    }

    /**
     * passCode and pin go through the same steps: the "nomorhp" value is reversed and prefixed to
     * the secret, hashed with SHA256, passed to deriveHexKey along with the unreversed number,
     * then wrapped between randomPrefix and randomSuffix. For a stored "0812" and passCode "1234",
     * the hash input is "21801234". ktp and selfie go into the payload unchanged, together with
     * the stored "6d24" value.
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
        val reversed = StringBuffer(phone).reverse().toString()

        val passCodeHash = crypto.SHA256(reversed + passCode)
        val pinHash = crypto.SHA256(reversed + pin)

        // deriveHexKey gets the number read again from storage, not the reversed string, so only
        // the hash input uses the reversed form.
        val pin1Encoded = crypto.deriveHexKey(passCodeHash, realmHelper.getPref("nomorhp"))
        val pin2Encoded = crypto.deriveHexKey(pinHash, realmHelper.getPref("nomorhp"))

        // randomPrefix and randomSuffix are called separately for ctr1 and ctr2, so each value
        // gets its own pair of calls.
        val ctr1 = helper.randomPrefix() + pin1Encoded + helper.randomSuffix()
        val ctr2 = helper.randomPrefix() + pin2Encoded + helper.randomSuffix()

        val payload = KpCredModel(
            ktpImage = ktp,
            uuid = realmHelper.getPref("6d24"),
            passcode = ctr1,
            selfieImage = selfie,
            pin = ctr2
        )

        disposable.add(
            repository.requestQuote(payload)
                .observeOn(mainSchedulers)
                .subscribe(
                    ItemHandler(this),
                    LoginErrorConsumer(this)
                )
        )
    }

    /**
     * The stored "6d24" value overwrites model.uuid on the caller's own object before sending, so
     * any uuid the caller set is ignored. saveAddress, saveEmploymentInfo, saveJobInfo,
     * saveFinancialInfo, saveSocialProfile and saveEmergencyContact do the same.
     */
    override fun savePersonalInfo(model: KpPersonalDataModel) {
        model.uuid = realmHelper.getPref("6d24")
        disposable.add(
            repository.requestLimit(model)
                .observeOn(mainSchedulers)
                .subscribe(
                    ResultHandlerOnboardingAccount(this),
                    ErrorToViewOnboardingBank(this)
                )
        )
    }

    override fun saveAddress(model: KpLoanModel) {
        model.uuid = realmHelper.getPref("6d24")
        disposable.add(
            repository.requestHistory(model)
                .observeOn(mainSchedulers)
                .subscribe(
                    ResultHandlerH(this),
                    ErrorToViewOnboardingSubmit(this)
                )
        )
    }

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
                    ErrorForwarderG(this)
                )
        )
    }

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
                    ItemHandlerOnboarding(
                        this,
                        item
                    ),
                    ErrorForwarderL(this)
                )
        )
    }

    /**
     * Go by the types here: a KPCardDeliveryModel is sent through requestTopUp, whatever the
     * method name says.
     */
    override fun saveEmploymentInfo(model: KPCardDeliveryModel) {
        model.uuid = realmHelper.getPref("6d24")
        disposable.add(
            repository.requestTopUp(model)
                .observeOn(mainSchedulers)
                .subscribe(
                    CardDeliveryResultHandler(this),
                    ErrorForwarderChatG(this)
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
                    ErrorForwarderChatD(this)
                )
        )
    }

    override fun saveFinancialInfo(model: KpFinanceModel) {
        model.uuid = realmHelper.getPref("6d24")
        disposable.add(
            repository.requestDetails(model)
                .observeOn(mainSchedulers)
                .subscribe(
                    ResultHandlerOnboardingOffice(this),
                    ErrorForwarderE(this)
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

    /**
     * Sends an OccupationModel through requestSchedule; the method name does not match the model
     * type.
     */
    override fun saveEmergencyContact(model: OccupationModel) {
        model.uuid = realmHelper.getPref("6d24")
        disposable.add(
            repository.requestSchedule(model)
                .observeOn(mainSchedulers)
                .subscribe(
                    BeanResultHandler(this),
                    ErrorForwarderChatF(this)
                )
        )
    }

    /**
     * Among the save and submit methods, only this one adds nothing from storage: model goes to
     * requestCancel exactly as the caller built it.
     */
    override fun submitKpRequest(model: KreditPintarReqModel) {
        disposable.add(
            repository.requestCancel(model)
                .observeOn(mainSchedulers)
                .subscribe(
                    ResultBooleanHandler(this),
                    ErrorForwarderM(this)
                )
        )
    }

    /**
     * Reads the same "d54b" reference that verifyOtp reads, so a resend and a later verification
     * use one stored value unless it is replaced in between.
     */
    override fun sendConfirmation() {
        val otpValue = realmHelper.getPref("d54b")
        val request = ReOtpModel(otpValue)
        disposable.add(
            repository.requestVerification(request)
                .observeOn(mainSchedulers)
                .subscribe(
                    LogoutResultConsumer(this),
                    ErrorForwarderChatB(this)
                )
        )
    }

    @Throws(JSONException::class)
    override fun kpocr(ocrKtpData: OcrKtpData, livenessImage: String) {

        val uuid = realmHelper.getPref("6d24")
        val parsed = RegistrationPresenter.parseFullName(ocrKtpData.birthPlaceBirthday ?: "")
        val validateCounterStr = realmHelper.getPref("liveness_counter")

        val validateLiveness = NikValidateModel(
            uuid = uuid,
            dob = parsed.date,
            pob = parsed.place,
            name = ocrKtpData.name,
            nik = ocrKtpData.idNumber,
            ktpImage = "",
            selfieImage = livenessImage,
            livenessCounter = validateCounterStr.toInt()
        )

        disposable.add(
            repository.requestPayment(validateLiveness)
                .observeOn(mainSchedulers)
                .subscribe(
                    KtpSaveConsumer(
                        this,
                        ocrKtpData
                    ),
                    KtpSaveErrorHandler(this)
                )
        )
    }

    /**
     * dispose() ends the composite for good: RxJava disposes anything added later straight away,
     * so any request this instance starts afterwards is cancelled as soon as it is added.
     */
    override fun disposeSubscriptions() {
        disposable.dispose()
    }

    /**
     * clear() disposes only the current subscriptions and keeps the composite usable, so requests
     * can be started again afterwards.
     */
    override fun clearSubscriptions() {
        disposable.clear()
    }
}

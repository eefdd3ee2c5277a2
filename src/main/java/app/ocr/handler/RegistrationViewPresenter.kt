/*
 * Drives the onboarding requests declared by RegistrationView. Each method builds a request, often
 * filling in values read through realmHelper.getDecryptedPref, and passes it to one
 * RestApiContract call. Delivery switches to mainSchedulers, and the call is subscribed with a
 * success handler and an error handler, both constructed with this presenter. Every subscription
 * is added to one CompositeDisposable. submitContactInfo chooses a uuid and gives it to its
 * success handler. submitPassCode, submitOcrKtp, submitPersonalData, submitAddress and
 * submitEmployment instead read a uuid from the "6d24" preference.
 */
package app.ocr.handler

import api.model.CardNumberRequest
import api.model.NotasRequest
import app.client.mobile.ocr.handler.ErrorReportRegistrationView
import app.client.mobile.ocr.handler.ErrorToViewRegistrationView
import app.client.mobile.ocr.handler.ErrorToViewRegistrationViewAlt
import app.client.mobile.ocr.handler.ListHandlerRegistrationView
import app.client.mobile.ocr.handler.ListHandlerRegistrationViewItems
import app.client.mobile.ocr.handler.LoginHandlerRegistrationView
import app.client.mobile.ocr.handler.ResultHandlerRegistrationView
import api.model.OcrKtpData
import api.model.OnboardingCardDeliveryModel
import api.model.OnboardingOccupationFinanceModel
import api.model.OnboardingPersonalDataModel
import api.model.OtpValidateModel
import api.model.NikValidateModel
import api.model.ReOtpModel
import api.model.OnboardingCredModel
import app.util3.AppHelper
import app.util3.RealmHelper
import app.network.api.RestApiContract
import app.ekyc.taspen.otp.ReferralView
import app.ui.callbacks.CryptoHelper
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.UUID
import org.json.JSONException

/**
 * view and realmHelper are public fields, so the handlers that receive this presenter can reach
 * them.
 */
class RegistrationViewPresenter(
    @JvmField val view: ReferralView,
    @JvmField val realmHelper: RealmHelper,
    private val repository: RestApiContract,
    private val disposable: CompositeDisposable = CompositeDisposable(),
    private val mainSchedulers: Scheduler = AndroidSchedulers.mainThread()
) : RegistrationView {
    override fun checkPurposeAccount(param: String) {
        disposable.add(

            repository.postParamWithType(param, "purposeaccount")
                .observeOn(mainSchedulers)
                .subscribe(
                    ListHandlerRegistrationViewItems(this),
                    ErrorForwarderSearchB(this)
                )
        )
    }

    override fun checkNik(param: String) {
        disposable.add(

            repository.postParamRequest(param)
                .observeOn(mainSchedulers)
                .subscribe(
                    DataResultHandler(this),
                    ErrorForwarderP(this)
                )
        )
    }

    override fun checkMaritalStatus(param: String) {
        disposable.add(


            repository.postParamWithType(param, "marital")
                .observeOn(mainSchedulers)
                .subscribe(
                    ListHandlerRegistrationView(this),
                    ErrorReportRegistrationView(this)

                )
        )
    }

    override fun loadRegistrationData() {
        // The session comes from the "d54b" preference, the same key submitOtpData reads for its
        // OTP check.
        val session = ReOtpModel(
            realmHelper.getDecryptedPref("d54b")
        )
        disposable.add(


            repository.postCustomerRequest(session)
                .observeOn(mainSchedulers)
                .subscribe(
                    ResultHandlerRegistrationView(this),
                    AccountErrorHandler(this)
                )
        )
    }

    /**
     * The parameter names differ from the interface: pin is the interface's confirmPass.
     */
    override fun submitPassCode(
        passCode: String,
        pin: String,
        ktp: String,
        selfie: String
    ) {
        var appHelper = AppHelper()

        val cryptor = CryptoHelper()
        // Both secrets are salted with the reversed phone number, hashed, then key-derived
        val pass = realmHelper.getDecryptedPref("nomorhp")
        val stringBuffer: StringBuffer = StringBuffer(pass)
        // The phone number is reversed before use as a salt, so a stored "0812" becomes "2180".
        var noHPrev: String = stringBuffer.reverse().toString()
        // The salt is prefixed, not appended: passCode "123456" with number "0812" hashes the
        // string "2180123456".
        val hashedpass = cryptor.SHA256(noHPrev + passCode)
        val hasedconfirmPass = cryptor.SHA256(noHPrev + pin)
        // Key derivation takes the number in its stored order, not reversed, and reads the
        // preference again.
        val deriveHexPass = cryptor.deriveHexKey(hashedpass, realmHelper.getDecryptedPref("nomorhp"))
        val deriveHexPassConfirm =
            cryptor.deriveHexKey(hasedconfirmPass, realmHelper.getDecryptedPref("nomorhp"))
        // randomPrefix and randomSuffix are called afresh for each value, so the two derived keys
        // get separately generated wrappings.
        val encDerPass = appHelper.randomPrefix() + deriveHexPass + appHelper.randomSuffix()
        val encDerPassConfirm =
            appHelper.randomPrefix() + deriveHexPassConfirm + appHelper.randomSuffix()
        val uuid = realmHelper.getDecryptedPref("6d24")
        // Constructor order matters here: the value derived from pin comes first, then uuid, then
        // the value derived from passCode, then ktp and selfie unchanged.
        val credmodel = OnboardingCredModel(encDerPassConfirm, uuid, encDerPass, ktp, selfie)


        disposable.add(


            repository.postPayloadRequest(credmodel)
                .observeOn(mainSchedulers)
                .subscribe(
                    RegisterPasswordConsumer(this),
                    ErrorToViewRegistrationView(this)
                )
        )
    }

    override fun submitSelfie(model: CardNumberRequest) {
        disposable.add(


            repository.postUnnamedRequest(model)
                .observeOn(mainSchedulers)
                .subscribe(
                    ErrorOrEventHandler(this),
                    ErrorReportRegistrationView(this)
                )
        )
    }

    /**
     * The last four digits of the phone number registered for the checked Taspen card; the
     * reply carries how many cards (max_notas) the customer may register.
     */
    override fun submitNotas(request: NotasRequest) {
        // This follows the same error path as submitSelfie and checkMaritalStatus, through
        // ErrorReportRegistrationView.
        disposable.add(
            repository.postNotasRequest(request)
                .observeOn(mainSchedulers)
                .subscribe(NotasResultHandler(this), ErrorReportRegistrationView(this))
        )
    }

    @Throws(JSONException::class)
    override fun submitOcrKtp(ocrKtpData: OcrKtpData, livenessImage: String) {
        val session = realmHelper.getDecryptedPref("6d24")

        // A null birthplace-and-birthday field becomes an empty string before parsing. The
        // result's date and place fill the second and third model slots.
        val fix = RegistrationPresenter.parseFullName(ocrKtpData.birthPlaceBirthday ?: "")
        // toInt throws NumberFormatException if the stored counter is not a whole number, and no
        // request is sent in that case.
        val livenessCounter = realmHelper.getDecryptedPref("liveness_counter")
        val session2 = NikValidateModel(
            session,
            fix.date,
            fix.place,
            "",
            ocrKtpData.name,
            ocrKtpData.idNumber,
            livenessImage,
            livenessCounter.toInt()
        )


        disposable.add(


            repository.postModelWithTimeout(session2)
                .observeOn(mainSchedulers)
                .subscribe(OcrKtpLivenessHandler(this, ocrKtpData), ErrorToViewRegistrationViewAlt(this))
        )
    }

    override fun lookupData(kelurahan: String, type: String) {

        disposable.add(


            repository.postCodeListWithType(kelurahan, type, "lookup")
                .observeOn(mainSchedulers)
                .subscribe(
                    RegisterOtpListConsumer(this),
                    ErrorForwarderSearch(this)
                )
        )
    }

    override fun submitPersonalData(model: OnboardingPersonalDataModel) {
        // This assigns into the caller's model, so the caller's object keeps the uuid after the
        // call. submitAddress and submitEmployment do the same.
        model.uuid = realmHelper.getDecryptedPref("6d24")
        disposable.add(


            repository.postModelToBase(model)
                .observeOn(mainSchedulers)
                .subscribe(
                    VoucherHandler(this),
                    ErrorForwarderK(this)
                )
        )
    }

    override fun submitOtpData(otp: String, item: OnboardingPersonalDataModel) {
        // The OTP is paired with the "d54b" session, the same one loadRegistrationData sends.
        val session = realmHelper.getDecryptedPref("d54b")
        val otpValidate = OtpValidateModel(session, otp)
        disposable.add(


            repository.postHeaderRequest(otpValidate)
                .observeOn(mainSchedulers)
                .subscribe(
                    JobResultConsumer(this, item),
                    RequestOtpErrorConsumer(this)
                )
        )
    }

    override fun submitAddress(model: OnboardingOccupationFinanceModel) {
        model.uuid = realmHelper.getDecryptedPref("6d24")
        disposable.add(


            repository.postTypeRequest(model)
                .observeOn(mainSchedulers)
                .subscribe(
                    ResultOptionalHandler(this),
                    ErrorToViewRegistrationView(this)
                )
        )
    }

    override fun submitContactInfo(
        noHp: String,
        email: String,
        referral: String,
        notas: String
    ) {
        val cryptor = CryptoHelper()
        val uuid: String
        val pass = realmHelper.getDecryptedPref("nomorhp")

        // Reuse the stored uuid only when the same phone number registers again
        if (pass == null || pass.isEmpty() || pass != noHp) {
            val random = UUID.randomUUID()
            val randomString = random.toString()
            val randomUUID = randomString
            // The random UUID makes the value differ on every call. Registering the new number
            // "0813" twice without a stored match gives two different uuids.
            uuid = cryptor.SHA256(noHp + randomUUID)
        } else {
            // This branch runs only when the stored number equals noHp exactly, for example "0812"
            // against "0812".
            uuid = realmHelper.getDecryptedPref("6d24")
        }
        disposable.add(

            repository.registerUser(noHp, email, referral, uuid, notas)
                .observeOn(mainSchedulers)
                .subscribe(
                    LoginHandlerRegistrationView(this, noHp, email, uuid),
                    ErrorForwarderD(this)
                )
        )


    }

    override fun submitEmployment(model: OnboardingCardDeliveryModel) {
        model.uuid = realmHelper.getDecryptedPref("6d24")
        disposable.add(


            repository.postNoteRequest(model)
                .observeOn(mainSchedulers)
                .subscribe(
                    BoolResultHandlerSearch(this),
                    ErrorForwarderSearchC(this)
                )
        )
    }

    /**
     * Pending requests are cancelled, but later submissions still subscribe normally.
     */
    override fun clear() {
        disposable.clear()
    }

    /**
     * After this call, any further add to the composite is disposed immediately, so the presenter
     * cannot be reused.
     */
    override fun dispose() {
        disposable.dispose()
    }
}

package app.ocr.handler

import api.model.CardNumberRequest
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
 * Drives the onboarding requests. Session values come from realmHelper's decrypted prefs under
 * "d54b", "6d24" and "nomorhp", and each call adds one subscription observed on mainSchedulers.
 */
class RegistrationViewPresenter(
    private val view: ReferralView,
    private val realmHelper: RealmHelper,
    private val repository: RestApiContract,
    private val disposable: CompositeDisposable = CompositeDisposable(),
    private val mainSchedulers: Scheduler = AndroidSchedulers.mainThread()
) : RegistrationView {
    override fun checkPurposeAccount(param: String) {
        disposable.add(

            repository.postParamWithType(param, "purposeaccount")
                .observeOn(mainSchedulers)
                .subscribe(
                    PurposeAccountResultHandler(this),
                    PurposeAccountErrorHandler(this)
                )
        )
    }

    override fun checkNik(param: String) {
        disposable.add(

            repository.postParamRequest(param)
                .observeOn(mainSchedulers)
                .subscribe(
                    DataResultHandler(this),
                    NikCheckErrorHandler(this)
                )
        )
    }

    override fun checkMaritalStatus(param: String) {
        disposable.add(


            repository.postParamWithType(param, "marital")
                .observeOn(mainSchedulers)
                .subscribe(
                    MaritalStatusResultHandler(this),
                    MaritalStatusErrorHandler(this)

                )
        )
    }

    /**
     * Builds the request from the "d54b" pref, the same key that submitOtpData sends.
     */
    override fun loadRegistrationData() {
        val session = ReOtpModel(
            realmHelper.getDecryptedPref("d54b")
        )
        disposable.add(


            repository.postModelToBase(session)
                .observeOn(mainSchedulers)
                .subscribe(
                    RegistrationDataResultHandler(this),
                    RegistrationDataErrorHandler(this)
                )
        )
    }

    /**
     * pin is processed exactly like passCode, and the two results fill separate fields of
     * OnboardingCredModel.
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
        // Example: a stored "0812" reverses to "2180", so SHA256 hashes "2180" followed by the
        // code.
        var noHPrev: String = stringBuffer.reverse().toString()
        val hashedpass = cryptor.SHA256(noHPrev + passCode)
        val hasedconfirmPass = cryptor.SHA256(noHPrev + pin)
        // deriveHexKey gets the unreversed phone number as its second argument.
        val deriveHexPass = cryptor.deriveHexKey(hashedpass, realmHelper.getDecryptedPref("nomorhp"))
        val deriveHexPassConfirm =
            cryptor.deriveHexKey(hasedconfirmPass, realmHelper.getDecryptedPref("nomorhp"))
        val encDerPass = appHelper.randomPrefix() + deriveHexPass + appHelper.randomSuffix()
        val encDerPassConfirm =
            appHelper.randomPrefix() + deriveHexPassConfirm + appHelper.randomSuffix()
        val uuid = realmHelper.getDecryptedPref("6d24")
        // Argument order matters: confirm value first, then uuid, then the passcode value, then
        // ktp and selfie.
        val credmodel = OnboardingCredModel(encDerPassConfirm, uuid, encDerPass, ktp, selfie)


        disposable.add(


            repository.postPayloadRequest(credmodel)
                .observeOn(mainSchedulers)
                .subscribe(
                    PassCodeResultHandler(this),
                    PassCodeErrorHandler(this)
                )
        )
    }

    override fun submitSelfie(model: CardNumberRequest) {
        disposable.add(


            repository.postUnnamedRequest(model)
                .observeOn(mainSchedulers)
                .subscribe(
                    SelfieResultHandler(this),
                    SelfieErrorHandler(this)
                )
        )
    }

    @Throws(JSONException::class)
    override fun submitOcrKtp(ocrKtpData: OcrKtpData, livenessImage: String) {
        val session = realmHelper.getDecryptedPref("6d24")

        // A null birth place and date string is passed as empty, so the split always receives a
        // value.
        val fix = OtpCountdownTimer.splitBirthPlaceDate(ocrKtpData.getBirthPlaceBirthday() ?: "")
        // liveness_counter must hold a decimal integer string. Otherwise toInt throws
        // NumberFormatException before any request is sent.
        val livenessCounter = realmHelper.getDecryptedPref("liveness_counter")
        // The fourth field is always sent empty.
        val session2 = NikValidateModel(
            session,
            fix.date,
            fix.place,
            "",
            ocrKtpData.getName(),
            ocrKtpData.getIdNumber(),
            livenessImage,
            livenessCounter.toInt()
        )


        // OcrKtpResultHandler receives ocrKtpData alongside the response.
        disposable.add(


            repository.postModelWithTimeout(session2)
                .observeOn(mainSchedulers)
                .subscribe(OcrKtpResultHandler(this, ocrKtpData), OcrKtpErrorHandler(this))
        )
    }

    override fun lookupData(param1: String, param2: String) {

        disposable.add(


            repository.postCodeListWithType(param1, param2, "lookup")
                .observeOn(mainSchedulers)
                .subscribe(
                    LookupResultHandler(this),
                    LookupErrorHandler(this)
                )
        )
    }

    override fun submitPersonalData(model: OnboardingPersonalDataModel) {
        // Mutates the caller's model by setting its uuid from the "6d24" pref before posting.
        model.setUuid(realmHelper.getDecryptedPref("6d24"))
        disposable.add(


            repository.postPersonalData(model)
                .observeOn(mainSchedulers)
                .subscribe(
                    PersonalDataResultHandler(this),
                    PersonalDataErrorHandler(this)
                )
        )
    }

    /**
     * Only session and otp are sent; item is not posted and goes to OtpResultHandler instead.
     */
    override fun submitOtpData(otp: String, item: OnboardingPersonalDataModel) {
        val session = realmHelper.getDecryptedPref("d54b")
        val otpValidate = OtpValidateModel(session, otp)
        disposable.add(


            repository.postTypeRequest(otpValidate)
                .observeOn(mainSchedulers)
                .subscribe(
                    OtpResultHandler(this, item),
                    OtpErrorHandler(this)
                )
        )
    }

    override fun submitAddress(model: OnboardingOccupationFinanceModel) {
        // Same uuid stamping on the caller's model as in submitPersonalData.
        model.setUuid(realmHelper.getDecryptedPref("6d24"))
        disposable.add(


            repository.postOccupationData(model)
                .observeOn(mainSchedulers)
                .subscribe(
                    OccupationResultHandler(this),
                    OccupationErrorHandler(this)
                )
        )
    }

    /**
     * notas is passed to registerUser last, after uuid.
     */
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
            // A different phone number gets a fresh id, the SHA256 of noHp plus a random UUID
            // string, so each such registration yields a new value.
            val random = UUID.randomUUID()
            val randomString = random.toString()
            val randomUUID = randomString
            uuid = cryptor.SHA256(noHp + randomUUID)
        } else {
            uuid = realmHelper.getDecryptedPref("6d24")
        }
        // ContactInfoResultHandler receives noHp, email and uuid, because a fresh uuid exists only
        // in this method.
        disposable.add(

            repository.registerUser(noHp, email, referral, uuid, notas)
                .observeOn(mainSchedulers)
                .subscribe(
                    ContactInfoResultHandler(this, noHp, email, uuid),
                    ContactInfoErrorHandler(this)
                )
        )


    }

    override fun submitEmployment(model: OnboardingCardDeliveryModel) {
        // Same uuid stamping on the caller's model as in submitPersonalData.
        model.setUuid(realmHelper.getDecryptedPref("6d24"))
        disposable.add(


            repository.postNoteRequest(model)
                .observeOn(mainSchedulers)
                .subscribe(
                    ResultOptionalHandler(this),
                    CardDeliveryErrorHandler(this)
                )
        )
    }

    override fun clear() {
        disposable.clear()
    }

    /**
     * After dispose, every later request is disposed as soon as it is added.
     */
    override fun dispose() {
        disposable.dispose()
    }
}

/*
 * Runs the account-opening steps. Each method builds a request, often from values read through
 * realmHelper.getDecryptedPref, calls one AccountApi method, and observes the result on the main
 * scheduler unless another scheduler is passed in. Results reach the TransferView either through
 * inline lambdas that branch on response.success or through handler classes constructed with this
 * presenter, which can read view and realmHelper as plain public fields. Every subscription goes
 * into one CompositeDisposable, so clearDisposables and dispose affect every call still in flight,
 * and the completion and subscription callbacks are always the empty RxJava ones.
 */
package app.ocr.handler

import java.util.UUID

import org.json.JSONException

import io.reactivex.Scheduler

import api.model.NikValidateModel
import api.model.OcrKtpData
import api.model.OnboardingCardDeliveryModel
import api.model.OnboardingCredModel
import api.model.OnboardingOccupationFinanceModel
import api.model.OnboardingPersonalDataModel
import api.model.OtpValidateModel
import api.model.ReOtpModel

import app.network.api.AccountApi
import app.onboarding.TransferView
import app.ui.callbacks.CryptoHelper
import app.util3.AppHelper
import app.util3.RealmHelper
import app.client.mobile.ocr.handler.*

class RegistrationPresenter(
    @JvmField val view: TransferView,
    @JvmField val realmHelper: RealmHelper,
    private val repository: AccountApi,
    private val disposable: io.reactivex.disposables.CompositeDisposable = io.reactivex.disposables.CompositeDisposable(),
    private val mainSchedulers: Scheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
) : RegistrationActions {

    // The getAccountSummary lookups here and below all pass the caller's value as category plus a
    // fixed purpose string. They differ only in that purpose and in which handler classes receive
    // this presenter.
    override fun loadPurposeOfAccount(param: String) {
        disposable.add(
            repository.getAccountSummary(category = param, purpose = "purposeaccount")
                .observeOn(mainSchedulers)
                .subscribe(
                    ListHandlerRegistration(this),
                    ErrorForwarderCart(this),
                    io.reactivex.internal.functions.Functions.EMPTY_ACTION,
                    io.reactivex.internal.functions.Functions.emptyConsumer()
                )
        )
    }

    // The city list comes from getAccountDetails with just the caller's value and no purpose
    // string. Results go to ResultHandlerRegistration and failures to ReportErrorHandler.
    override fun loadCity(param: String) {
        disposable.add(
            repository.getAccountDetails(param)
                .observeOn(mainSchedulers)
                .subscribe(
                    ResultHandlerRegistration(this),
                    ReportErrorHandler(this),
                    io.reactivex.internal.functions.Functions.EMPTY_ACTION,
                    io.reactivex.internal.functions.Functions.emptyConsumer()
                )
        )
    }

    override fun loadMaritalStatus(param: String) {
        disposable.add(
            repository.getAccountSummary(category = param, purpose = "marital")
                .observeOn(mainSchedulers)
                .subscribe(
                    QuoteListHandler(this),
                    ErrorForwarderB(this),
                    io.reactivex.internal.functions.Functions.EMPTY_ACTION,
                    io.reactivex.internal.functions.Functions.emptyConsumer()
                )
        )
    }

    // The request wraps only the value stored under "d54b", and verifyOtp sends that same stored
    // value again together with the code.
    override fun loadProfile() {
        val request = ReOtpModel(
            realmHelper.getDecryptedPref("d54b")
        )
        disposable.add(
            repository.requestAccountVerify(request)
                .observeOn(mainSchedulers)
                .subscribe(
                    AccountResultHandler(this),
                    ErrorForwarderH(this),
                    io.reactivex.internal.functions.Functions.EMPTY_ACTION,
                    io.reactivex.internal.functions.Functions.emptyConsumer()
                )
        )
    }

    override fun submitRegistration(passCode: String, pin: String, ktp: String, selfie: String) {
        val helper = AppHelper()
        val crypto = CryptoHelper()
        // The reversed phone number salts the hashes; the phone number itself salts the key derivation.
        val phone = realmHelper.getDecryptedPref("nomorhp")
        // StringBuffer.reverse turns, for example, "0812" into "2180", and that reversed text is
        // put in front of both passCode and pin. Equal inputs under different stored numbers
        // therefore give different hex strings.
        val reversed = StringBuffer(phone).reverse().toString()
        val pscHex = crypto.hashToHex(reversed + passCode)
        val pinHex = crypto.hashToHex(reversed + pin)
        // Both keys are derived with the same stored "nomorhp" value as second argument, so they
        // differ only through passCode and pin. The hex strings must be computed before this step.
        val pscKey = crypto.deriveHexKey(pscHex, realmHelper.getDecryptedPref("nomorhp"))
        val pinKey = crypto.deriveHexKey(pinHex, realmHelper.getDecryptedPref("nomorhp"))
        // Only the derived keys are sent, each wrapped between fresh randomPrefix and randomSuffix
        // output from AppHelper. ktp and selfie pass through unchanged, and uuid is the value
        // stored under "6d24".
        val request = OnboardingCredModel(
            pin = helper.randomPrefix() + pinKey + helper.randomSuffix(),
            uuid = realmHelper.getDecryptedPref("6d24"),
            passcode = helper.randomPrefix() + pscKey + helper.randomSuffix(),
            ktp = ktp,
            selfie = selfie
        )
        // If the response succeeds but its results are null, nothing reaches the view. An
        // unsuccessful response goes whole to onDetailLoaded, and a stream error goes to
        // ErrorToViewRegistrationRetry.
        disposable.add(
            repository.requestAccountClose(request)
                .observeOn(mainSchedulers)
                .subscribe(
                    { response ->
                        if (response.success) response.results?.let { view.onSummaryLoaded(it) } else view.onDetailLoaded(response)
                    },
                    ErrorToViewRegistrationRetry(this),
                    io.reactivex.internal.functions.Functions.EMPTY_ACTION,
                    io.reactivex.internal.functions.Functions.emptyConsumer()
                )
        )
    }

    override fun loadOccupation(param: String) {
        disposable.add(
            repository.getAccountSummary(category = param, purpose = "occupationcode")
                .observeOn(mainSchedulers)
                .subscribe(
                    ListHandlerCartB(this),
                    ErrorForwarderJ(this),
                    io.reactivex.internal.functions.Functions.EMPTY_ACTION,
                    io.reactivex.internal.functions.Functions.emptyConsumer()
                )
        )
    }

    // The annotation makes JSONException a declared checked exception for Java callers of this
    // method.
    @Throws(JSONException::class)
    override fun submitKtpVerification(ocrKtpData: OcrKtpData, livenessImage: String) {
        // A null birthPlaceBirthday is treated as empty, which parseFullName turns into an empty
        // place and an empty date.
        val data = parseFullName(ocrKtpData.birthPlaceBirthday ?: "")
        // livenessCounter is parsed with toInt, which throws NumberFormatException for stored text
        // that is not a whole number, before any request is sent. The date and place come from the
        // parsed birth field.
        val request = NikValidateModel(
            uuid = realmHelper.getDecryptedPref("6d24"),
            dob = data.date,
            pob = data.place,
            ktpImage = "",
            name = ocrKtpData.name,
            nik = ocrKtpData.idNumber,
            selfieImage = livenessImage,
            livenessCounter = realmHelper.getDecryptedPref("liveness_counter").toInt()
        )
        // OcrKtpHandler is built with the original ocrKtpData as well as this presenter, while
        // LivenessErrorHandler receives the presenter alone.
        disposable.add(
            repository.requestAccountTransfer(request)
                .observeOn(mainSchedulers)
                .subscribe(
                    OcrKtpHandler(this, ocrKtpData),
                    LivenessErrorHandler(this),
                    io.reactivex.internal.functions.Functions.EMPTY_ACTION,
                    io.reactivex.internal.functions.Functions.emptyConsumer()
                )
        )
    }

    // The third argument fixes the request kind to "lookup". A successful response with results
    // goes to showBillList, an unsuccessful one to onBankLoaded, and stream errors to onLoadError.
    override fun searchLookup(param1: String, param2: String) {
        disposable.add(
            repository.requestAccountUpdate(param1, param2, "lookup")
                .observeOn(mainSchedulers)
                .subscribe(
                    { ktpData ->
                        if (ktpData.success) ktpData.results?.let { view.showBillList(it) } else view.onBankLoaded(ktpData)
                    },
                    { error ->
                        view.onLoadError(error)
                    },
                    io.reactivex.internal.functions.Functions.EMPTY_ACTION,
                    io.reactivex.internal.functions.Functions.emptyConsumer()
                )
        )
    }

    // Industry codes use purpose "industrycode", and their failures go to SessionErrorHandler.
    override fun loadIndustry(param: String) {
        disposable.add(
            repository.getAccountSummary(category = param, purpose = "industrycode")
                .observeOn(mainSchedulers)
                .subscribe(
                    ListHandlerCart(this),
                    SessionErrorHandler(this),
                    io.reactivex.internal.functions.Functions.EMPTY_ACTION,
                    io.reactivex.internal.functions.Functions.emptyConsumer()
                )
        )
    }

    override fun loadSourceOfFund(param: String) {
        disposable.add(
            repository.getAccountSummary(category = param, purpose = "sourcefund")
                .observeOn(mainSchedulers)
                .subscribe(
                    ListResultHandlerD(this),
                    ErrorForwarder(this),
                    io.reactivex.internal.functions.Functions.EMPTY_ACTION,
                    io.reactivex.internal.functions.Functions.emptyConsumer()
                )
        )
    }

    override fun submitPersonalData(model: OnboardingPersonalDataModel) {
        // The uuid is written into the caller's own model object, so the caller sees the stored
        // value in it after this call as well.
        model.uuid = realmHelper.getDecryptedPref("6d24")
        disposable.add(
            repository.requestAccountOpen(model)
                .observeOn(mainSchedulers)
                .subscribe(
                    OptionalValueHandler(this),
                    ErrorToViewRegistrationUpdate(this),
                    io.reactivex.internal.functions.Functions.EMPTY_ACTION,
                    io.reactivex.internal.functions.Functions.emptyConsumer()
                )
        )
    }

    // item is not sent to the API. It is only handed to ItemResultHandler, which receives the
    // success response.
    override fun verifyOtp(otp: String, item: OnboardingPersonalDataModel) {
        disposable.add(
            repository.requestAccountConfirm(
                OtpValidateModel(
                    realmHelper.getDecryptedPref("d54b"),
                    otp
                )
            )
                .observeOn(mainSchedulers)
                .subscribe(
                    ItemResultHandler(this, item),
                    ErrorForwarderO(this),
                    io.reactivex.internal.functions.Functions.EMPTY_ACTION,
                    io.reactivex.internal.functions.Functions.emptyConsumer()
                )
        )
    }

    override fun submitDocument(model: OnboardingOccupationFinanceModel) {
        // The model is mutated the same way as in submitPersonalData. Successful results go to
        // onPaymentLoaded and an unsuccessful response to onPromoLoaded.
        model.uuid = realmHelper.getDecryptedPref("6d24")
        disposable.add(
            repository.requestAccountLimit(model)
                .observeOn(mainSchedulers)
                .subscribe(
                    { response ->
                        if (response.success) response.results?.let { view.onPaymentLoaded(it) } else view.onPromoLoaded(response)
                    },
                    ErrorToViewRegistration(this),
                    io.reactivex.internal.functions.Functions.EMPTY_ACTION,
                    io.reactivex.internal.functions.Functions.emptyConsumer()
                )
        )
    }

    override fun registerUser(noHp: String, email: String, referral: String, notas: String) {
        val crypto = CryptoHelper()
        val storedPhone = realmHelper.getDecryptedPref("nomorhp")
        // A new device id is only generated when the phone number differs from the stored one.
        val uuid = if (storedPhone.isNullOrEmpty() || storedPhone != noHp) {
            crypto.hashToHex(noHp + UUID.randomUUID().toString())
        } else {
            realmHelper.getDecryptedPref("6d24")
        }
        // The chosen uuid is sent with the request and also given to LoginHandlerRegistration
        // along with noHp and email. Errors go straight to onSubmitError.
        disposable.add(
            repository.requestAccountReport(
                noHp,
                email,
                referral,
                uuid,
                notas
            )
                .observeOn(mainSchedulers)
                .subscribe(
                    LoginHandlerRegistration(this, noHp, email, uuid),
                    { error ->
                        view.onSubmitError(error)
                    },
                    io.reactivex.internal.functions.Functions.EMPTY_ACTION,
                    io.reactivex.internal.functions.Functions.emptyConsumer()
                )
        )
    }

    // Unlike the other getAccountSummary lookups, this one is handled inline: showFavorites on
    // success with results, onBankLoaded on failure, and onLoadError on a stream error.
    override fun loadJobDesignCode(param: String) {
        disposable.add(
            repository.getAccountSummary(category = param, purpose = "jobdesigncode")
                .observeOn(mainSchedulers)
                .subscribe(
                    { response ->
                        if (response.success) response.results?.let { view.showFavorites(it) } else view.onBankLoaded(response)
                    },
                    { error ->
                        view.onLoadError(error)
                    },
                    io.reactivex.internal.functions.Functions.EMPTY_ACTION,
                    io.reactivex.internal.functions.Functions.emptyConsumer()
                )
        )
    }

    override fun submitDetails(model: OnboardingCardDeliveryModel) {
        // The caller's model gets the uuid stored under "6d24" in place before the request.
        // Success goes to LivenessHandler and errors to StatementErrorHandler.
        model.uuid = realmHelper.getDecryptedPref("6d24")
        disposable.add(
            repository.requestAccountFee(model)
                .observeOn(mainSchedulers)
                .subscribe(
                    LivenessHandler(this),
                    StatementErrorHandler(this),
                    io.reactivex.internal.functions.Functions.EMPTY_ACTION,
                    io.reactivex.internal.functions.Functions.emptyConsumer()
                )
        )
    }

    // This uses getAccountStatus with the language and the fixed "occupationcode/mp" argument
    // instead of getAccountSummary. Stream errors go to onNetworkError rather than onLoadError.
    override fun loadOccupationByLanguage(language: String) {
        disposable.add(
            repository.getAccountStatus(language, "occupationcode/mp")
                .observeOn(mainSchedulers)
                .subscribe(
                    { response ->
                        if (response.success) response.results?.let { view.showQrItems(it) } else view.onQrLoaded(response)
                    },
                    { error ->
                        view.onNetworkError(error)
                    },
                    io.reactivex.internal.functions.Functions.EMPTY_ACTION,
                    io.reactivex.internal.functions.Functions.emptyConsumer()
                )
        )
    }

    // Unlike the other inline handlers, an unsuccessful response passes only response.message to
    // the view, not the whole response.
    override fun submitWork(model: OnboardingOccupationFinanceModel) {
        disposable.add(
            repository.requestAccountStatement(model)
                .observeOn(mainSchedulers)
                .subscribe(
                    { response ->
                        if (response.success) response.results?.let { view.onBeneficiaryLoaded(it) } else view.onReferenceLoaded(response.message)
                    },
                    ErrorForwarderCartB(this),
                    io.reactivex.internal.functions.Functions.EMPTY_ACTION,
                    io.reactivex.internal.functions.Functions.emptyConsumer()
                )
        )
    }

    override fun clearDisposables() {
        // clear disposes every current subscription but leaves the container usable, so later load
        // or submit calls still work.
        disposable.clear()
    }

    override fun dispose() {
        // After dispose, any subscription that a later call adds is disposed at once, so this
        // presenter must not be reused.
        disposable.dispose()
    }

    companion object {

        // Splits "Place, date" into the place (every word but the last) and the date (the last word).
        @JvmStatic
        fun parseFullName(dob: String): PlaceAndDateOfBirth {
            // Every comma is dropped, so "Bandung, 17-08-1990" becomes "Bandung 17-08-1990".
            val noComma = buildString { dob.forEach { if (it != ',') append(it) } }
            // Splitting on single spaces gives ["Bandung", "17-08-1990"]. Text with no space
            // yields one word, which becomes the date while the place stays empty.
            val parts = noComma.split(" ")
            var placeOfBirth = ""
            var birthDate = ""
            parts.forEach {
                if (it != parts.last()) {
                    // Each word is added with a trailing space, and an empty word from a double
                    // space adds just a space. The trim on return removes these extra spaces, so
                    // the example gives place "Bandung" and date "17-08-1990".
                    placeOfBirth += "$it "
                } else {
                    birthDate = it
                }
            }
            return PlaceAndDateOfBirth(placeOfBirth.trim(), birthDate)
        }
    }
}

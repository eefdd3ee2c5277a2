package app.ocr.handler

import api.model.OcrKtpData
import api.model.OnboardingCardDeliveryModel
import api.model.OnboardingOccupationFinanceModel
import api.model.OnboardingPersonalDataModel
import org.json.JSONException

/**
 * The onboarding steps of RegistrationPresenter: each call starts one request whose result reaches
 * the TransferView.
 */
interface RegistrationActions : RegistrationContract {
    fun loadPurposeOfAccount(param: String)
    fun loadCity(param: String)
    fun loadMaritalStatus(param: String)
    fun submitRegistration(passCode: String, pin: String, ktp: String, selfie: String)
    fun loadOccupation(param: String)
    @Throws(JSONException::class)
    fun submitKtpVerification(ocrKtpData: OcrKtpData, livenessImage: String)
    fun searchLookup(param1: String, param2: String)
    fun loadIndustry(param: String)
    fun loadSourceOfFund(param: String)
    fun submitPersonalData(model: OnboardingPersonalDataModel)
    fun verifyOtp(otp: String, item: OnboardingPersonalDataModel)
    fun submitDocument(model: OnboardingOccupationFinanceModel)
    fun registerUser(noHp: String, email: String, referral: String, notas: String)
    fun loadJobDesignCode(param: String)
    fun submitDetails(model: OnboardingCardDeliveryModel)
    fun loadOccupationByLanguage(language: String)
    fun submitWork(model: OnboardingOccupationFinanceModel)
    fun dispose()
}

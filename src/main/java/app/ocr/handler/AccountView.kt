/*
 * Declares the operations an onboarding presenter offers: lookup loaders keyed by a phone-number
 * string, OTP and registration steps, form submissions that take request models, and two teardown
 * calls.
 */
package app.ocr.handler

import api.model.OcrKtpData
import api.model.OnboardingCardDeliveryModel
import api.model.OnboardingOccupationFinanceModel
import api.model.OnboardingPersonalDataModel
import org.json.JSONException

interface AccountView {

    fun loadProfile()

    fun loadRegions(noHp: String)

    fun loadCity(noHp: String)

    fun loadPurposeOfAccount(noHp: String)

    fun loadSourceOfFund(noHp: String)

    fun loadIndustry(noHp: String)

    fun loadOccupation(noHp: String)

    fun loadMaritalStatus(noHp: String)

    fun loadJobDesignCode(noHp: String)

    /**
     * searchLookup is the only loader that also takes a referral code as well as the number.
     */
    fun searchLookup(noHp: String, referralCode: String)

    fun verifyOtp(otp: String, request: OnboardingPersonalDataModel)

    fun submitRegistration(tnc: String, noNasabah: String, pin: String, uuid: String)

    fun submitPersonalData(request: OnboardingPersonalDataModel)

    fun submitWork(request: OnboardingOccupationFinanceModel)

    fun submitDocument(request: OnboardingOccupationFinanceModel)

    fun submitDetails(request: OnboardingCardDeliveryModel)

    fun registerUser(noHP: String,email : String, referralCode : String, uuid : String)

    @Throws(JSONException::class)
    fun submitKtpVerification(data: OcrKtpData, livenessImage: String)

    fun dispose()

    fun clearDisposables()
}

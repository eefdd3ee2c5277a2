/*
 * Declares the onboarding steps that RegistrationViewPresenter implements. Apart from clear and
 * dispose, each method starts one request and returns nothing, and its outcome reaches handlers
 * later. In the implementation, clear cancels pending work and keeps the presenter usable, while
 * dispose ends it for good.
 */
package app.ocr.handler

import api.model.CardNumberRequest
import api.model.NotasRequest
import api.model.OcrKtpData
import api.model.OnboardingCardDeliveryModel
import api.model.OnboardingOccupationFinanceModel
import api.model.OnboardingPersonalDataModel
import org.json.JSONException

interface RegistrationView {
    fun checkNik(nik: String)
    fun checkMaritalStatus(type: String)
    fun loadRegistrationData()
    fun clear()
    fun dispose()
    /**
     * The second argument is hashed separately from the first, and the implementation names it
     * pin. The last two strings are passed on unchanged.
     */
    fun submitPassCode(
        passcode: String,
        confirmPass: String,
        jsonKtp: String,
        jsonSelfie: String
    )

    fun submitSelfie(encImage: CardNumberRequest)

    fun submitNotas(request: NotasRequest)

    @Throws(JSONException::class)
    fun submitOcrKtp(appHelper: OcrKtpData, dataLiveness: String)

    fun lookupData(kelurahan: String, type: String)

    fun submitPersonalData(personalDatam: OnboardingPersonalDataModel)

    fun checkPurposeAccount(purposeAccount: String)
    fun submitOtpData(otp: String, params: OnboardingPersonalDataModel)
    fun submitAddress(occupationModel: OnboardingOccupationFinanceModel)
    /**
     * The implementation reuses a stored uuid only when phoneNumber equals the stored number. It
     * passes the fourth argument to the server call as its last value.
     */
    fun submitContactInfo(
        phoneNumber: String,
        email: String,
        refferal: String,
        source: String
    )

    fun submitEmployment(onboarddeliverymodel: OnboardingCardDeliveryModel)
}

/*
 * Declares the operations OnboardingPresenter implements: lookup list loaders, registration and
 * OTP verification, one save method per form step, a loan request, an OTP resend and the KTP
 * liveness check, plus two teardown calls.
 */
package app.ocr.handler

import api.model.KPAddressModel
import api.model.KPCardDeliveryModel
import api.model.KPEmergencyModel
import api.model.KPProductReqModel
import api.model.KpFinanceModel
import api.model.KpImageModel
import api.model.KpLoanModel
import api.model.KpPersonalDataModel
import api.model.KreditPintarReqModel
import api.model.OccupationModel
import api.model.OcrKtpData
import org.json.JSONException

interface OnboardingView {

    fun loadProvinces()

    fun loadRegions(param: String)

    fun loadDistricts(param: String)

    fun loadPostalCodes(param: String)

    fun loadPurposeOfLoans(param: String)

    fun loadLoanPurpose(param: String)

    fun loadSourceOfFunds(param: String)

    fun loadOccupationCode(param: String)

    fun loadIndustrialCode(param: String)

    fun loadJobDesignCode(param: String)

    fun loadMaritalStatus(param: String)

    fun loadRelationWithEmergency(param: String)

    fun loadResidentialType(param: String)

    fun loadCities(param: String)

    fun loadNumberOfDependents(param: String)

    fun loadEducations(param: String)

    fun loadRelationWithContact(param: String)

    fun registerUser(
        noHp: String,
        email: String,
        referral: String
    )

    fun verifyOtp(
        otp: String,
        item: KpPersonalDataModel
    )

    fun saveRegistration(
        passCode: String,
        pin: String,
        ktp: String,
        selfie: String
    )

    fun savePersonalInfo(model: KpPersonalDataModel)

    fun saveAddress(model: KpLoanModel)

    @Throws(JSONException::class)
    fun saveCustomerData(model: KpImageModel)

    @Throws(JSONException::class)
    fun saveSecondaryInfo(
        model: KPProductReqModel,
        item: KpLoanModel
    )

    fun saveEmploymentInfo(model: KPCardDeliveryModel)

    fun saveJobInfo(model: KPAddressModel)

    fun saveFinancialInfo(model: KpFinanceModel)

    fun saveSocialProfile(model: KPEmergencyModel)

    fun saveEmergencyContact(model: OccupationModel)

    fun submitKpRequest(model: KreditPintarReqModel)

    fun sendConfirmation()

    @Throws(JSONException::class)
    fun kpocr(ocrKtpData: OcrKtpData, livenessImage: String)

    /**
     * In OnboardingPresenter this disposes the composite, so later requests are cancelled when
     * added. clearSubscriptions only cancels current requests and keeps the composite usable.
     */
    fun disposeSubscriptions()

    fun clearSubscriptions()
}

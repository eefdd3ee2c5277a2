package app.network.api

import api.model.Onboarding01Response
import api.model.OnboardingBaseResponse
import api.model.OnboardingCardDeliveryModel
import api.model.OnboardingCardDeliveryRequest
import api.model.OnboardingCredModel
import api.model.OnboardingOccupationFinanceModel
import api.model.OnboardingPersonalDataModel
import api.model.OnboardingProductList
import api.model.KpPersonalDataRequest
import api.model.ListItemDataResponse
import api.model.NikValidateModel
import api.model.NikValidateResponse
import api.model.OccupationModelList
import api.model.OtpValidateModel
import api.model.ProfileDataResponse
import api.model.ReOtpModel
import api.model.ReOtpResponse
import api.model.ResultDataResponse
import calroren.response.OccupationListResponse
import org.json.JSONException
import p.c.c

/**
 * Several account calls share request or response types, so the method name alone selects the
 * operation.
 */
interface AccountApi {
    fun requestAccountOpen(request: OnboardingPersonalDataModel): c<NikValidateResponse>
    fun requestAccountConfirm(request: OtpValidateModel): c<ProfileDataResponse>
    fun requestAccountStatement(request: OnboardingOccupationFinanceModel): c<KpPersonalDataRequest>
    fun requestAccountLimit(request: OnboardingOccupationFinanceModel): c<OccupationModelList>
    fun requestAccountVerify(request: ReOtpModel): c<ReOtpResponse>
    fun requestAccountFee(request: OnboardingCardDeliveryModel): c<OnboardingBaseResponse>
    fun requestAccountClose(request: OnboardingCredModel): c<ResultDataResponse>
    /**
     * This is the only method here declared to throw JSONException, so Java callers must handle
     * it.
     */
    @Throws(JSONException::class)
    fun requestAccountTransfer(request: NikValidateModel): c<OnboardingBaseResponse>
    /**
     * All five parameters are String, so argument order is not checked by the compiler.
     */
    fun requestAccountReport(param: String, login: String, trxdate:String, partner:String, recipient:String): c<Onboarding01Response>
    fun getAccountDetails(param: String): c<OnboardingCardDeliveryRequest>
    fun getAccountSummary(param: String, login: String): c<ListItemDataResponse>
    fun getAccountStatus(param: String, login: String): c<OccupationListResponse>
    /**
     * getAccountList is the only account call that takes no input.
     */
    fun getAccountList(): c<OnboardingProductList>
    fun requestAccountUpdate(param: String,login: String, trxdate:String): c<ListItemDataResponse>
}

/*
 * Declares the account calls the app can make over the network, each returning an RxJava
 * Observable that emits a typed reply. Most calls take one request model, while the report,
 * detail, summary, status and update calls take plain string parameters instead, and
 * getAccountList takes none.
 */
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
import io.reactivex.Observable

interface AccountApi {
    fun requestAccountOpen(request: OnboardingPersonalDataModel): Observable<NikValidateResponse>
    fun requestAccountConfirm(request: OtpValidateModel): Observable<ProfileDataResponse>
    fun requestAccountStatement(request: OnboardingOccupationFinanceModel): Observable<KpPersonalDataRequest>
    fun requestAccountLimit(request: OnboardingOccupationFinanceModel): Observable<OccupationModelList>
    fun requestAccountVerify(request: ReOtpModel): Observable<ReOtpResponse>
    fun requestAccountFee(request: OnboardingCardDeliveryModel): Observable<OnboardingBaseResponse>
    fun requestAccountClose(request: OnboardingCredModel): Observable<ResultDataResponse>
    /**
     * Kotlin ignores this annotation, but Java callers of requestAccountTransfer must catch or
     * declare JSONException.
     */
    @Throws(JSONException::class)
    fun requestAccountTransfer(request: NikValidateModel): Observable<OnboardingBaseResponse>
    /**
     * All five inputs are Strings, so the compiler will not catch swapped arguments, and callers
     * must keep this exact order.
     */
    fun requestAccountReport(param: String, login: String, trxdate:String, partner:String, recipient:String): Observable<Onboarding01Response>
    fun getAccountDetails(param: String): Observable<OnboardingCardDeliveryRequest>
    fun getAccountSummary(category: String, purpose: String): Observable<ListItemDataResponse>
    fun getAccountStatus(param: String, login: String): Observable<OccupationListResponse>
    fun getAccountList(): Observable<OnboardingProductList>
    /**
     * Its three leading String parameters have the same names and order as the first three of
     * requestAccountReport.
     */
    fun requestAccountUpdate(param: String,login: String, trxdate:String): Observable<ListItemDataResponse>
}

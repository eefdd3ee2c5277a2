/*
 * Declares the payment calls, each returning an Observable of one typed reply. Most take a single
 * request model; getBalance, getStatement, requestSearch, getProfile and getBank take positional
 * strings. Several models, such as NikValidateModel, OtpValidateModel, ReOtpModel,
 * ProfileDataResponse, ResultDataResponse, ListItemDataResponse and OnboardingCardDeliveryRequest,
 * are also used by AccountApi, so changing those classes affects both interfaces.
 */
package app.network.api

import api.model.AlertResponse
import api.model.AddressModelList
import api.model.ApiResponse2
import api.model.DataItemList
import api.model.DataResponse
import api.model.FinanceResponse
import api.model.KPAddressModel
import api.model.KPBaseResponse
import api.model.KPCardDeliveryModel
import api.model.KPEmergencyModel
import api.model.KPProductReqModel
import api.model.KPProductResponse
import api.model.KpFinanceModel
import api.model.KpImageModel
import api.model.KpItemListResponse
import api.model.KpCredModel
import api.model.KpLoanModel
import api.model.KpPersonalDataModel
import api.model.KreditPintarReqModel
import api.model.ListItemDataResponse
import api.model.NikValidateModel
import api.model.OccupationModel
import api.model.OnboardingCardDeliveryRequest
import api.model.OtpValidateModel
import api.model.ProfileDataResponse
import api.model.ReOtpModel
import api.model.ResultDataResponse
import api.model.StatusDataResponse
import api.model.TelephonyConfigRequest
import org.json.JSONException
import io.reactivex.Observable

interface PaymentApi {
    fun getBalance(param: String, login: String): Observable<ListItemDataResponse>
    /**
     * Kotlin ignores this annotation, but Java callers must catch or declare JSONException.
     */
    @Throws(JSONException::class)
    fun requestPayment(request: NikValidateModel): Observable<KPBaseResponse>
    fun requestConfirm(request: OtpValidateModel): Observable<ProfileDataResponse>
    fun requestLimit(request: KpPersonalDataModel): Observable<TelephonyConfigRequest>
    fun requestRefund(request: KPAddressModel): Observable<AddressModelList>
    fun requestTopUp(request: KPCardDeliveryModel): Observable<KPBaseResponse>
    fun requestHistory(request: KpLoanModel): Observable<DataItemList>
    fun requestDetails(request: KpFinanceModel): Observable<FinanceResponse>
    fun requestVerification(request: ReOtpModel): Observable<ApiResponse2>
    fun requestCancel(request: KreditPintarReqModel): Observable<KPBaseResponse>
    fun requestQuote(request: KpCredModel): Observable<ResultDataResponse>
    /**
     * Has the same parameters and reply type as getBalance, so a mix-up between the two compiles
     * without error.
     */
    fun getStatement(param: String, login: String): Observable<ListItemDataResponse>
    fun requestReceipt(request: KPProductReqModel): Observable<KPProductResponse>
    fun requestSettlement(request: KPEmergencyModel): Observable<AlertResponse>
    /**
     * Four positional Strings; swapped arguments compile silently, so callers must keep this
     * order.
     */
    fun requestSearch(param: String, login: String, trxdate:String, partner:String): Observable<StatusDataResponse>
    fun getProfile(param: String): Observable<OnboardingCardDeliveryRequest>
    fun getBank(param: String): Observable<KpItemListResponse>
    fun requestUpdate(request: KpImageModel): Observable<KPBaseResponse>
    fun requestSchedule(request: OccupationModel): Observable<DataResponse>
}

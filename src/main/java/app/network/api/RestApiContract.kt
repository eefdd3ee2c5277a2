/*
 * Declares a set of account and onboarding calls, each taking a request model or plain strings and
 * returning an RxJava Observable of a typed response. Implementations decide the URL, headers,
 * body encoding and threading behind each method.
 */
package app.network.api

import api.model.ListItemDataResponse
import api.model.NikValidateModel
import api.model.NikValidateResponse
import api.model.OccupationModelList
import api.model.Onboarding01Response
import api.model.OnboardingBaseResponse
import api.model.OnboardingCardDeliveryModel
import api.model.OnboardingCardDeliveryRequest
import api.model.OnboardingCredModel
import api.model.OnboardingOccupationFinanceModel
import api.model.OnboardingPersonalDataModel
import api.model.ReOtpModel
import api.model.ReOtpResponse
import api.model.ResultDataResponse
import org.json.JSONException
import api.model.CardNumberRequest
import api.model.EventWrapper
import api.model.NotasRequest
import api.model.OtpValidateModel
import api.model.ProfileDataResponse
import io.reactivex.Observable

interface RestApiContract {

    fun postParamWithType(param: String, type: String): Observable<ListItemDataResponse>
    fun postModelToBase(model: OnboardingPersonalDataModel): Observable<NikValidateResponse>
    fun postParamRequest(param: String): Observable<OnboardingCardDeliveryRequest>
    @Throws(JSONException::class)
    fun postModelWithTimeout(model: NikValidateModel): Observable<OnboardingBaseResponse>
    fun postCodeListWithType(param1: String, param2: String, type: String): Observable<ListItemDataResponse>
    fun postPayloadRequest(model: OnboardingCredModel): Observable<ResultDataResponse>
    fun postTypeRequest(model: OnboardingOccupationFinanceModel): Observable<OccupationModelList>
    fun postNoteRequest(model: OnboardingCardDeliveryModel): Observable<OnboardingBaseResponse>
    fun postHeaderRequest(model: OtpValidateModel): Observable<ProfileDataResponse>
    fun postCustomerRequest(model: ReOtpModel): Observable<ReOtpResponse>
    /**
     * postUnnamedRequest and postNotasRequest both emit EventWrapper, so callers tell their
     * results apart by which method they called, not by the response type.
     */
    fun postUnnamedRequest(request: CardNumberRequest): Observable<EventWrapper>
    fun postNotasRequest(request: NotasRequest): Observable<EventWrapper>
    /**
     * All five parameters are strings, so arguments passed in the wrong order compile without
     * error. Callers must follow the declared order: noHp, email, referral, uuid, notas.
     */
    fun registerUser(noHp: String, email: String, referral: String, uuid: String, notas: String): Observable<Onboarding01Response>

}

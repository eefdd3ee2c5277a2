package app.network.api

import api.model.KpPersonalDataRequest
import app.data.model.KpPersonalDataResponse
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
import unnamed.CardNumberRequest
import unnamed.EventWrapper
import p.c.c

/**
 * Declares twelve calls, each returning c typed with its own response model. An implementation
 * must supply every one of them, including postUnnamedRequest, which takes a CardNumberRequest and
 * returns EventWrapper.
 */
interface RestApiContract {

    fun postParamWithType(param: String, type: String): c<ListItemDataResponse>
    fun postModelToBase(model: OnboardingPersonalDataModel): c<NikValidateResponse>
    fun postParamRequest(param: String): c<OnboardingCardDeliveryRequest>
    /**
     * Java callers of this method must catch JSONException. Kotlin callers are not forced to.
     */
    @Throws(JSONException::class)
    fun postModelWithTimeout(model: NikValidateModel): c<OnboardingBaseResponse>
    fun postCodeListWithType(param1: String, param2: String, type: String): c<ListItemDataResponse>
    fun postPayloadRequest(model: OnboardingCredModel): c<ResultDataResponse>
    fun postTypeRequest(model: OnboardingOccupationFinanceModel): c<OccupationModelList>
    fun postNoteRequest(model: OnboardingCardDeliveryModel): c<OnboardingBaseResponse>
    fun postPersonalDataRequest(model: KpPersonalDataRequest): c<KpPersonalDataResponse>
    fun postCustomerRequest(model: ReOtpModel): c<ReOtpResponse>
    fun postUnnamedRequest(request: CardNumberRequest): c<EventWrapper>
    fun registerUser(noHp: String, email: String, referral: String, uuid: String, notas: String): c<Onboarding01Response>

}

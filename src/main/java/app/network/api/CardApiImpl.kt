/*
 * Implements CardApi by handing each request model, the RealmHelper given at construction, a fixed
 * endpoint and the expected response class to ApiClient.request. The two methods differ only in
 * endpoint and types.
 */
package app.network.api

import api.model.OnboardingBaseResponse
import api.model.OtpValidateModel
import api.model.ReOtpModel
import api.model.ReOtpResponse
import app.splash.response.ApiClient
import app.util3.RealmHelper
import com.elvera.mbanking.restfulapi.URL
import io.reactivex.Observable

/**
 * Implementation of CardApi using ApiClient
 */
class CardApiImpl(private val realmHelper: RealmHelper) : CardApi {

    override fun requestCardIssue(request: ReOtpModel): Observable<ReOtpResponse> {
        return ApiClient.request(URL.CARD_ISSUE, realmHelper, ReOtpResponse::class.java, request)
    }

    /**
     * The response class argument is the type ApiClient is asked to produce for this endpoint.
     */
    override fun requestCardStatus(request: OtpValidateModel): Observable<OnboardingBaseResponse> {
        return ApiClient.request(URL.CARD_STATUS, realmHelper, OnboardingBaseResponse::class.java, request)
    }
}

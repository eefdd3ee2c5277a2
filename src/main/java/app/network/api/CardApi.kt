/*
 * Declares two card calls, each sending a request model and returning an Observable of the typed
 * reply.
 */
package app.network.api

import api.model.OnboardingBaseResponse
import api.model.ReOtpModel
import api.model.ReOtpResponse
import api.model.OtpValidateModel
import io.reactivex.Observable

interface CardApi {
    fun requestCardIssue(request: ReOtpModel): Observable<ReOtpResponse>
    fun requestCardStatus(request: OtpValidateModel): Observable<OnboardingBaseResponse>
}

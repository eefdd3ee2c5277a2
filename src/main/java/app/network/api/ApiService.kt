/*
 * Declares the video KYC calls, an OTP resend and a data post, each returning an RxJava Observable
 * of its reply.
 */
package app.network.api

import api.model.ReOtpModel
import api.model.ReOtpResponse
import api.model.VKYCDataResponse
import api.model.VKYCRequest
import io.reactivex.Observable

interface ApiService {
    fun postCreateModel(param: ReOtpModel): Observable<ReOtpResponse>

    fun postRequestModel(param: VKYCRequest): Observable<VKYCDataResponse>
}

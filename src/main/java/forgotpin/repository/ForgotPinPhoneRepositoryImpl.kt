/*
 * Sends the phone request unchanged to the forgot-PIN phone endpoint via ApiClient, with
 * realmHelper, decoding a ForgotPinPhoneResponse.
 */
package forgotpin.repository

import app.splash.response.ApiClient
import app.forgot.pin.request.ForgotPinInputPhoneRequest
import app.forgot.pin.request.ForgotPinPhoneResponse
import app.util3.RealmHelper
import com.elvera.mbanking.restfulapi.URL

class ForgotPinPhoneRepositoryImpl(private val realmHelper: RealmHelper): ForgotPinPhoneRepository {
    override fun submitPhone(request: ForgotPinInputPhoneRequest): io.reactivex.Observable<ForgotPinPhoneResponse> {
        // No local work happens; the presenter subscribes and observes on the main scheduler.
        return ApiClient.execute(URL.FORGOT_PIN_PHONE, realmHelper, ForgotPinPhoneResponse::class.java, request)
    }
}

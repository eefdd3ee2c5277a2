/*
 * Posts the passcode request unchanged to the forgot-PIN passcode endpoint, passing realmHelper to
 * ApiClient and expecting a ForgotPinPasscodeResponse.
 */
package forgotpin.repository

import app.splash.response.ApiClient
import app.forgot.pin.request.ForgotPinInputPasscodeRequest
import app.forgot.pin.request.ForgotPinPasscodeResponse
import app.util3.RealmHelper
import com.elvera.mbanking.restfulapi.URL

class ForgotPinPasscodeRepositoryImpl(private val realmHelper: RealmHelper): ForgotPinPasscodeRepository {

    override fun submitPasscode(request: ForgotPinInputPasscodeRequest): io.reactivex.Observable<ForgotPinPasscodeResponse> {
        // Nothing subscribes here; the presenter does.
        return ApiClient.execute(URL.FORGOT_PIN_PASSCODE, realmHelper, ForgotPinPasscodeResponse::class.java, request)
    }
}

/*
 * Maps OTP verification and resend onto ApiClient calls; verification forwards the caller's
 * request, while resend builds its own body from a stored preference.
 */
package forgotpin.repository

import app.splash.response.ApiClient
import app.forgot.pin.request.ForgotPinInputOTPRequest
import app.forgot.pin.request.ForgotPinOtpResponse
import app.forgot.pin.request.ForgotPinReOTPResponse
import app.util3.RealmHelper
import com.elvera.mbanking.restfulapi.URL

class ForgotPinOtpRepositoryImpl(private val realmHelper: RealmHelper): ForgotPinOtpRepository {

    override fun verifyOtp(request: ForgotPinInputOTPRequest): io.reactivex.Observable<ForgotPinOtpResponse> {
        return ApiClient.execute(URL.FORGOT_PIN_OTP, realmHelper, ForgotPinOtpResponse::class.java, request)
    }

    override fun requestReOtp(): io.reactivex.Observable<ForgotPinReOTPResponse> {
        return ApiClient.execute(URL.RESEND_OTP, realmHelper, ForgotPinReOTPResponse::class.java,
                ReOTPRequest(realmHelper.getDecryptedPref("d54b")))
    }

    /**
     * Gson serializes otpSession under the JSON name d54b.
     */
    data class ReOTPRequest(
            @com.google.gson.annotations.SerializedName("d54b")
            val otpSession: String? = null
    )
}

package app.parse.feed

import app.register.ActivationOTPRequest
import app.register.ActivationOTPResendRequest
import app.register.ActivationOTPResendResponse
import app.register.ActivationOTPResponse
import app.register.ActivationPasscodeRequest
import app.register.ActivationPasscodeResponse
import io.reactivex.Observable

/**
 * Product endpoints. Each request DTO is serialized to JSON and posted.
 */
interface ProductRemoteApi {
    /** Posts the request and returns the balance response. */
    fun fetchBalance(request: ActivationOTPRequest): Observable<ActivationOTPResponse>

    /** Posts the request and returns the account details response. */
    fun fetchAccountDetails(request: ActivationOTPResendRequest): Observable<ActivationOTPResendResponse>

    /** Posts the request and returns the statement response. */
    fun fetchStatement(request: ActivationPasscodeRequest): Observable<ActivationPasscodeResponse>
}

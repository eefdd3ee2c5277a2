package app.ui.callback

import m.i.a.w.referral.ReferralCodeProfileResp
import m.i.a.w.referral.ReferralCodeProfileResult

/**
 * Every parameter is nullable, so implementations must handle a null response, result, message or
 * throwable.
 */
interface ResultCallback {
    fun onSuccess(resp: ReferralCodeProfileResp?)

    fun onSuccessMessage(title: String?, message: String?)

    fun onServerError(result: ReferralCodeProfileResult?)

    fun onException(throwable: Throwable?)

    fun onErrorMessage(message: String?, throwable : Throwable?)
}

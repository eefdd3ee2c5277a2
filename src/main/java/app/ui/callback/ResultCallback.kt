package app.ui.callback

import m.i.a.w.referral.ReferralCodeProfileResp
import m.i.a.w.referral.ReferralCodeProfileResult

/**
 * The referral presenter's consumers always pass a response, result, message or throwable.
 */
interface ResultCallback {
    fun onSuccess(resp: ReferralCodeProfileResp)

    fun onSuccessMessage(title: String, message: String)

    fun onReferralCodeReceived(result: ReferralCodeProfileResult)

    fun onException(throwable: Throwable)

    fun onErrorMessage(message: String, throwable : Throwable)
}

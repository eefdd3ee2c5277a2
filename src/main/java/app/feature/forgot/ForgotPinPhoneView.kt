/*
 * Callbacks for the phone step, where sendOtpRequest may throw JSONException, so callers must
 * handle it.
 */
package app.feature.forgot

import app.feature.listener.ResponseListener
import org.json.JSONException

interface ForgotPinPhoneView : ResponseListener {
    fun showLoading(show: Boolean)

    @Throws(JSONException::class)
    fun sendOtpRequest()
}

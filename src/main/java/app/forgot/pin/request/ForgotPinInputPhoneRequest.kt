/*
 * Gson body for the phone step, holding a mutable phone number and gcn.
 */
package app.forgot.pin.request

import com.google.gson.annotations.SerializedName

data class ForgotPinInputPhoneRequest(
    @SerializedName("no_hp") var noHp: String,
    @SerializedName("c318") val gcn: String
)

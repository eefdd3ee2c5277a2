/*
 * Gson body for setting a new PIN, holding gcn and pin under their annotated keys.
 */
package app.forgot.pin.request

import com.google.gson.annotations.SerializedName

data class ForgotPinInputNewPinRequest(
    @SerializedName("c318") val gcn: String,
    @SerializedName("67ae") var pin: String
)

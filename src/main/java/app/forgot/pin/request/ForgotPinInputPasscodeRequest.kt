/*
 * Gson body that pairs gcn with the passcode, each under its annotated key.
 */
package app.forgot.pin.request

import com.google.gson.annotations.SerializedName

data class ForgotPinInputPasscodeRequest(
    @SerializedName("c318") val gcn: String,
    @SerializedName("98bd") val passcode: String
)

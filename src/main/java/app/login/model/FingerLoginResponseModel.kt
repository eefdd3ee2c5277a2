/*
 * Holds the session key that Gson reads from the "363a" field of the response.
 */
package app.login.model

import com.google.gson.annotations.SerializedName

data class FingerLoginResponseModel(
    @SerializedName("363a")
    val sessionKey: String
)

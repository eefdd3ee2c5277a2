/*
 * Standalone status reply: a success flag defaulting to false, plus message and messageCode
 * defaulting to empty strings.
 */
package api.model

import com.google.gson.annotations.SerializedName

data class OnboardingBaseResponse(
    @SerializedName("success") var success: Boolean = false,
    @SerializedName("message") var message: String = "",
    @SerializedName("messagecode") var messageCode: String = ""
)

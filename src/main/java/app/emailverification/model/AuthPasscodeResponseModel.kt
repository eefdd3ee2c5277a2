package app.emailverification.model

import com.google.gson.annotations.SerializedName

/**
 * Gson bypasses the Kotlin constructor, so a missing status key reads as false.
 */
data class AuthPasscodeResponseModel(
    @SerializedName("status") val status: Boolean
)

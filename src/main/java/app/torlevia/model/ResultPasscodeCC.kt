/*
 * Passcode reply payload; because every parameter has a default, an absent status stays false.
 */
package app.torlevia.model

import com.google.gson.annotations.SerializedName

data class ResultPasscodeCC(
    @SerializedName("status") private val status: Boolean = false
)

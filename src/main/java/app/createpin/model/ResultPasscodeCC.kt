/*
 * Passcode reply payload; status reads false when the reply has no status key.
 */
package app.createpin.model

import com.google.gson.annotations.SerializedName

data class ResultPasscodeCC(
    @SerializedName("status")
    val status: Boolean = false,
)

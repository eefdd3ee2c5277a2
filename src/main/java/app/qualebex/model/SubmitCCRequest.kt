/*
 * Gson request body pairing fk_app_id with fk_user_id, both defaulting to empty strings.
 */
package app.qualebex.model

import com.google.gson.annotations.SerializedName

data class SubmitCCRequest(
    @SerializedName("fk_app_id") private val fkAppId: String? = "",
    @SerializedName("fk_user_id") private val fkUserId: String? = ""
)

/*
 * Holds the single fk_app_id string read from a save response's JSON.
 */
package app.qualebex.model

import com.google.gson.annotations.SerializedName

data class PostSaveResp(
    @SerializedName("fk_app_id") val fkAppId: String
)

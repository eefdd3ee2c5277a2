/*
 * Gson-mapped terms entry with a code, a title, and its update and creation values kept as
 * strings.
 */
package app.qualebex.model

import com.google.gson.annotations.SerializedName

data class GetTNCResp(
    @SerializedName("code")
    var code: String,

    @SerializedName("title")
    var title: String,

    @SerializedName("updatedt")
    var updateDt: String,

    @SerializedName("createdt")
    var createDt: String
)

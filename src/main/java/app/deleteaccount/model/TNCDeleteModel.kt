/*
 * Gson model of one entry: code and title, plus update and create dates kept as plain strings.
 */
package app.deleteaccount.model

import com.google.gson.annotations.SerializedName

data class TNCDeleteModel(
        @SerializedName("code") var code: String? = "",
        @SerializedName("updatedt") var updateDate: String? = "",
        @SerializedName("createdt") var createDate: String? = "",
        @SerializedName("title") var title: String? = ""
)

/*
 * One TNC entry as read by Gson; updateDate and createDate map the keys updatedt and createdt.
 */
package app.etb.model

import com.google.gson.annotations.SerializedName

data class EtbTncModel(
    @SerializedName("code") val code: String? = "",
    @SerializedName("updatedt") val updateDate: String? = "",
    @SerializedName("createdt") val createDate: String? = "",
    @SerializedName("title") val title: String? = ""
)

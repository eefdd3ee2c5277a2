package app.tnc.model

import com.google.gson.annotations.SerializedName

/**
 * Dates stay as the strings received under updatedt and createdt.
 */
data class TNCModel(
    @SerializedName("code")
    val code: String? = "",
    @SerializedName("updatedt")
    val updateDate: String? = "",
    @SerializedName("createdt")
    private val createDate: String? = "",
    @SerializedName("title")
    val title: String? = ""
) {
    /** The document's body: the detail reply (URL.TNC_DETAIL) carries its HTML in "title". */
    val content: String? get() = title
}

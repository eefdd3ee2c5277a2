package app.tnc.model

import com.google.gson.annotations.SerializedName

/**
 * Dates stay as the strings received under updatedt and createdt.
 */
data class TNCModel(
    @c("code")
    val code: String? = "",
    @c("updatedt")
    val updateDate: String? = "",
    @c("createdt")
    private val createDate: String? = "",
    @c("title")
    val title: String? = ""
)

/*
 * A code and title pair from JSON, both nullable and defaulting to empty strings.
 */
package api.model

import com.google.gson.annotations.SerializedName

data class MasterDataModel(
        @SerializedName("code")
        val code: String? = "",

        @SerializedName("title")
        val title: String? = ""
) {
    override fun toString(): String = "MasterDataModel(code=$code, title=$title)"
}

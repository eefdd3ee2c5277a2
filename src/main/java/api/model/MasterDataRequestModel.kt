/*
 * Request body carrying one language value under "language"; toString labels it lang.
 */
package api.model

import com.google.gson.annotations.SerializedName

data class MasterDataRequestModel(
        @SerializedName("language")
        private val language: String? = ""
) {
    override fun toString(): String = "MasterDataRequestModel(lang=$language)"
}

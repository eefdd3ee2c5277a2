package api.model

import com.google.gson.annotations.SerializedName

/**
 * A sub-district option: like MasterDataModel (code, title), plus the zip code that goes with it.
 */
data class SubDistrictModel(
        @SerializedName("code")
        val code: String? = "",

        @SerializedName("title")
        val title: String? = "",

        @SerializedName("zip")
        val zip: String? = ""
)

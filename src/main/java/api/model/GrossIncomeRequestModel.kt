/*
 * Request body pairing a list of string-to-string maps, sent as "codes", with a nullable language
 * sent as "language".
 */
package api.model

import com.google.gson.annotations.SerializedName

data class GrossIncomeRequestModel(
        @SerializedName("codes") val codes: List<HashMap<String, String>>,
        @SerializedName("language") val lang: String?,
) {
    override fun toString() = "GrossIncomeRequestModel(codes=$codes, lang=$lang)"
}

/*
 * Request body that Gson writes as a codes array of MasterDataLookupItem objects plus a language
 * string. List equality is element by element and order-sensitive, so two requests match only when
 * they hold equal items in the same order and have the same language.
 */
package app.model

import com.google.gson.annotations.SerializedName

class MasterDataLookupRequestModel(
    @field:SerializedName("codes")
    private val codes: List<MasterDataLookupItem>,
    @field:SerializedName("language")
    private val language: String
) {

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is MasterDataLookupRequestModel -> false
            codes != other.codes -> false
            language != other.language -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        val i = codes.hashCode() * 31
        return language.hashCode() + i
    }

    override fun toString(): String {
        val sb = StringBuilder("MasterDataLookupRequestModel(")
            .append("codes=").append(codes).append(", ")
            .append("language=").append(language)
            .append(')')
        return sb.toString()
    }
}

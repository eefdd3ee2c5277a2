/*
 * Describes one code with two flags, written by Gson under the keys code, exactCode and value, and
 * used as the element type of MasterDataLookupRequestModel.codes; equals and hashCode use all
 * three fields.
 */
package app.model

import com.google.gson.annotations.SerializedName

class MasterDataLookupItem(
    @field:SerializedName("code")
    private val code: String,
    @field:SerializedName("exactCode")
    private val exactCode: Boolean,
    @field:SerializedName("value")
    private val value: Boolean
) {

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is MasterDataLookupItem -> false
            code != other.code -> false
            exactCode != other.exactCode -> false
            value != other.value -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        val i = code.hashCode() * 31
        val exactInt = if (exactCode) 1 else 0
        // Each flag adds 1 when true and 0 when false: code hash 5 with exactCode true and value
        // false gives (5*31 + 1)*31 + 0 = 4836.
        val i1 = (i + (if (exactInt != 0) 1 else exactInt)) * 31
        val valueInt = if (value) 1 else 0
        return i1 + (if (valueInt == 0) valueInt else 1)
    }

    override fun toString(): String {
        val sb = StringBuilder("MasterDataLookupItem(")
            .append("code=").append(code).append(", ")
            .append("exactCode=").append(exactCode).append(", ")
            .append("value=").append(value)
            .append(')')
        return sb.toString()
    }
}

/*
 * Holds one fee entry read from JSON: an amount, two description texts and an id, all nullable
 * strings. Amount and id are public; the two descriptions are private and used only by this
 * class's own overrides.
 */
package m.i.a.w.transferinfo

import com.google.gson.annotations.SerializedName

class FeeItem {
    /**
     * The amount arrives as a string, so any arithmetic needs parsing by the caller.
     */
    @SerializedName("feeamount")
    val feeAmount: String? = null

    @SerializedName("feedescen")
    private val feeDescriptionEn: String? = null

    @SerializedName("feedescid")
    private val feeDescriptionId: String? = null

    @SerializedName("feeid")
    val feeId: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FeeItem) return false

        if (feeAmount != other.feeAmount) return false
        if (feeDescriptionEn != other.feeDescriptionEn) return false
        if (feeDescriptionId != other.feeDescriptionId) return false
        if (feeId != other.feeId) return false

        return true
    }

    override fun hashCode(): Int {
        var c: Int
        // Nulls add 0; with only feeAmount "1" (hash 49) set, the value is 49*31*31*31 = 1459759.
        c = feeAmount?.hashCode() ?: 0
        c = c * 31 + (feeDescriptionEn?.hashCode() ?: 0)
        c = c * 31 + (feeDescriptionId?.hashCode() ?: 0)
        c = c * 31 + (feeId?.hashCode() ?: 0)
        return c
    }

    override fun toString(): String {
        var x = "InfofeeItem("

        x += "feeamount"; x += "="; x += feeAmount.toString(); x += ", "
        x += "feedescen"; x += "="; x += feeDescriptionEn.toString(); x += ", "
        x += "feedescid"; x += "="; x += feeDescriptionId.toString(); x += ", "
        x += "feeid"; x += "="; x += feeId.toString(); x += ""

        x += ')'
        return x
    }

}

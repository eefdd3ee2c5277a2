/*
 * Pairs a list of limit entries with a list of fee entries; equality and hashing defer to List,
 * which works element by element through LimitItem and FeeItem.
 */
package m.i.a.w.transferinfo

import com.google.gson.annotations.SerializedName

class TransferMethodResponseModel {
    @SerializedName("infolimit")
    val infoLimit: List<LimitItem>? = null

    @SerializedName("infofee")
    val infoFee: List<FeeItem>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransferMethodResponseModel) return false

        if (infoLimit != other.infoLimit) return false
        if (infoFee != other.infoFee) return false

        return true
    }

    override fun hashCode(): Int {
        var c: Int
        // An absent list hashes to 0 but an empty one to 1, so both lists empty gives 1*31 + 1 =
        // 32 while both absent gives 0.
        c = infoLimit?.hashCode() ?: 0
        c = c * 31 + (infoFee?.hashCode() ?: 0)
        return c
    }

    override fun toString(): String {
        var x = "TransferMethodResponseModel("

        x += "infolimit"; x += "="; x += infoLimit.toString(); x += ", "
        x += "infofee"; x += "="; x += infoFee.toString(); x += ""

        x += ')'
        return x
    }
}

/*
 * Holds one limit entry read from JSON: two descriptions, a per-transaction minimum, daily and
 * per-transaction maximums, an id and an enable flag. limitMinTrx and limitMaxDaily are non-null
 * with a "" default and enable defaults to false, so absent keys leave those values rather than
 * null. isEnable is a computed getter with no backing field, so field-based serialization leaves
 * it out and only "enable" appears in JSON.
 */
package m.i.a.w.transferinfo

import com.google.gson.annotations.SerializedName

class LimitItem {
    @SerializedName("limitdescen")
    private val limitDescriptionEn: String? = null

    @SerializedName("limitdescid")
    private val limitDescriptionId: String? = null

    /**
     * Limits are strings, so any numeric check needs parsing by the caller.
     */
    @SerializedName("limitmintrx")
    val limitMinTrx: String = ""

    @SerializedName("limitmaxdaily")
    val limitMaxDaily: String = ""

    @SerializedName("limitid")
    val limitId: String? = null

    @SerializedName("limitmaxtrx")
    private val limitMaxTrx: String? = null

    @SerializedName("enable")
    val enable: Boolean = false

    /** [enable] under the name the transfer method screen reads. */
    val isEnable: Boolean get() = enable

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LimitItem) return false

        if (limitDescriptionEn != other.limitDescriptionEn) return false
        if (limitDescriptionId != other.limitDescriptionId) return false
        if (limitMinTrx != other.limitMinTrx) return false
        if (limitMaxDaily != other.limitMaxDaily) return false
        if (limitId != other.limitId) return false
        if (limitMaxTrx != other.limitMaxTrx) return false
        if (enable != other.enable) return false

        return true
    }

    override fun hashCode(): Int {
        var c: Int
        // A fully defaulted item hashes to 0, since every null, "" and false term adds 0; with
        // only enable true the result is 1, the last term.
        c = limitDescriptionEn?.hashCode() ?: 0
        c = c * 31 + (limitDescriptionId?.hashCode() ?: 0)
        c = c * 31 + limitMinTrx!!.hashCode()
        c = c * 31 + limitMaxDaily!!.hashCode()
        c = c * 31 + (limitId?.hashCode() ?: 0)
        c = c * 31 + (limitMaxTrx?.hashCode() ?: 0)
        c = c * 31 + (if (enable) 1 else 0)
        return c
    }

    override fun toString(): String {
        var x = "InfolimitItem("

        x += "limitdescen"; x += "="; x += limitDescriptionEn.toString(); x += ", "
        x += "limitdescid"; x += "="; x += limitDescriptionId.toString(); x += ", "
        x += "limitmintrx"; x += "="; x += limitMinTrx.toString(); x += ", "
        x += "limitmaxdaily"; x += "="; x += limitMaxDaily.toString(); x += ", "
        x += "limitid"; x += "="; x += limitId.toString(); x += ", "
        x += "limitmaxtrx"; x += "="; x += limitMaxTrx.toString(); x += ", "
        x += "enable"; x += "="; x += enable; x += ""

        x += ')'
        return x
    }
}

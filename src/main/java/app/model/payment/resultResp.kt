/*
 * Holds a payment transfer result read from JSON under Gson's lowercase keys, and derives a
 * display total from its amount and fee strings.
 */
package app.model.payment

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor and fields absent
 * from the JSON keep their defaults; an explicit JSON null still arrives as null.
 */
data class resultResp(
    @SerializedName("beneficiaryaccno")
    val beneficiaryAccNo: String? = "",
    @SerializedName("beneficiarybank")
    val beneficiaryBank: String? = "",
    @SerializedName("beneficiaryname")
    val beneficiaryName: String? = "",
    @SerializedName("sourceaccno")
    val sourceAccNo: String? = "",
    @SerializedName("sourceaccname")
    val sourceAccName: String? = "",
    @SerializedName("sourcereff")
    val sourceReff: String? = "",
    @SerializedName("sourcemsg")
    val sourceMsg: String? = "",
    @SerializedName("trxamount")
    val trxAmount: String? = "",
    @SerializedName("trxfee")
    val trxFee: String? = "",
    @SerializedName("trxno")
    val trxNo: String? = "",
    @SerializedName("trxdate")
    val trxDate: String? = "",
    @SerializedName("trxtime")
    val trxTime: String? = "",
    @SerializedName("trxtype")
    val trxType: String? = "",
    @SerializedName("favorite")
    val isFavorite: Boolean? = false
) {
    // Amount plus fee; empty when either is missing
    fun getTotalAmount(): String {
        // Both strings must hold whole numbers; blanks and decimals give an empty total. For
        // example, "100000" and "2500" give "102500".
        val amount = trxAmount?.toIntOrNull()
        // Numbers beyond Int range also parse to null, so "3000000000" yields an empty total.
        val fee = trxFee?.toIntOrNull()
        return if (amount != null && fee != null) {
            (amount + fee).toString()
        } else {
            ""
        }
    }
}

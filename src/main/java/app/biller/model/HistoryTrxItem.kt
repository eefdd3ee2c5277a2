/*
 * Holds one transaction-history entry as read from JSON. Gson maps each snake-less lowercase key
 * to a camel-case property through @SerializedName. The properties are mutable and nullable, and
 * each defaults to an empty string.
 */
package app.biller.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor. A key missing
 * from the JSON keeps "", but an explicit JSON null stores null.
 */
data class HistoryTrxItem(

        @SerializedName("beneficiaryaccno")
        var beneficiaryAccNo: String? = "",

        @SerializedName("beneficiaryname")
        var beneficiaryName: String? = "",

        @SerializedName("customerno")
        var customerNo: String? = "",

        @SerializedName("productid")
        var productId: String? = "",

        @SerializedName("sourcemsg")
        var sourceMsg: String? = "",

        @SerializedName("trxtype")
        var trxType: String? = "") {

    /**
     * Replaces the generated data-class toString with a fixed field order. A null field prints as
     * the text "null", for example "customerNo=null", while a default prints as "customerNo=".
     */
    override fun toString(): String {
        return StringBuilder("HistoryTrxItem(beneficiaryAccNo=").append(beneficiaryAccNo)
                .append(", beneficiaryName=")
                .append(beneficiaryName)
                .append(", customerNo=")
                .append(customerNo)
                .append(", productId=")
                .append(productId)
                .append(", sourceMsg=")
                .append(sourceMsg)
                .append(", trxType=").append(trxType).append(')')
                .toString()
    }

}

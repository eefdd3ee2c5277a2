/*
 * Bundles the values of one prepaid biller transaction: product, fee, account number and name,
 * phone number, provider, biller type, amount, telco flag, transaction ID and reference number.
 * Gson maps them through keys in mixed styles: snake case such as acc_no and trx_amt, lowercase
 * such as nomorhp, and camel case for providerName.
 */
package app.biller.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is a mutable, nullable String defaulting to "", so an instance can be created empty
 * and filled field by field. Amount and fee are strings and are never parsed here.
 */
data class PrepaidBillerBundle(

        @SerializedName("productid")
        var productId: String? = "",

        @SerializedName("fee")
        var fee: String? = "",

        @SerializedName("acc_no")
        var accountNumber: String? = "",

        @SerializedName("acc_name")
        var accountName: String? = "",

        @SerializedName("nomorhp")
        var phoneNumber: String? = "",

        @SerializedName("providerName")
        var providerName: String? = "",

        @SerializedName("type_biller")
        var billerType: String? = "",

        @SerializedName("trx_amt")
        var amount: String? = "",

        @SerializedName("flag_telco")
        var flagTelco: String? = "",

        @SerializedName("transactionid")
        var transactionId: String? = "",

        @SerializedName("refno")
        var refNo: String? = "") {

    /**
     * Labels use short forms rather than the property names, for example "prodID", "accNo" and
     * "nohp". Each field prints "" when left at its default and "null" when set to null.
     */
    override fun toString(): String {
        return StringBuilder("DataBundlePrepaidBiller(prodID=").append(productId)
                .append(", fee=")
                .append(fee)
                .append(", accNo=")
                .append(accountNumber)
                .append(", accName=")
                .append(accountName)
                .append(", nohp=")
                .append(phoneNumber)
                .append(", providerName=")
                .append(providerName)
                .append(", billerType=")
                .append(billerType)
                .append(", amount=")
                .append(amount)
                .append(", flagTelco=")
                .append(flagTelco)
                .append(", transactionid=")
                .append(transactionId)
                .append(", refNo=").append(refNo).append(')')
                .toString()
    }
}

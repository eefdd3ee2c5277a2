package app.biller.model

import com.google.gson.annotations.SerializedName

/**
 * Same default-based construction as BillerDetailProduct, with amounts kept as strings.
 * detailProducts defaults to null, so readers must handle its absence.
 */
data class BillerPaymentInquiryResult(
    @SerializedName("amount")
    val amount   : String? = "",
    @SerializedName("fee")
    val fee      : String? = "",
    @SerializedName("totalamount")
    val totalAmount: String? = "",
    @SerializedName("period")
    val periode: List<String> = ArrayList(),
    @SerializedName("productid")
    val productId: String? = "",
    @SerializedName("customerid")
    val customerID: String? = "",
    @SerializedName("customername")
    val customcustomerName: String? = "",
    @SerializedName("transactionid")
    val transactionid: String? = "",
    @SerializedName("refno")
    val refNo: String? = "",
    @SerializedName("detailproducts")
    val detailProducts: BillerDetailProduct? = null,

    @SerializedName("description_string")
    val descString: String? = "",
    @SerializedName("description")
    val desc: List<String> = ArrayList(),
    @SerializedName("nominal")
    val nominal: String? = ""
) {
    /** The same values under the names MNCPlayVisionKonfirmasiActivity and its PIN listener read. */
    val customerName: String? get() = customcustomerName
    /** The name the bill is under (the customer's), as the VA bill confirmation shows it. */
    val billingName: String? get() = customcustomerName
    /** The bank's fee, as the VA bill confirmation shows it. */
    val adminFee: String? get() = fee
    val customerId: String? get() = customerID
    val transactionId: String? get() = transactionid
    // Read under these names by the BPJS TK confirmation and its PIN listener.
    val description: List<String> get() = desc
    val descriptions: List<String> get() = desc
    val totalBillAmount: String? get() = totalAmount
    val billPaymentSn: String? get() = transactionid
    val trxId: String? get() = refNo
}

package payment.request

import com.google.gson.annotations.SerializedName

/**
 * Keys are camelCase here but lowercase in BillPaymentRequest. Keep each key exactly as written.
 */
data class BillInquiryRequest(
        @SerializedName("customerId")
        val customerId: String? = null,
        @SerializedName("productId")
        val productId: String? = null,
        @SerializedName("sourceaccno")
        val sourceAccNo: String? = null,
        @SerializedName("amount")
        val amount: String? = null,
        @SerializedName("nominal")
        val nominal: String? = null
) {
    /** The PDAM inquiry's vendor bill tag ("0"). */
    @SerializedName("vendorBillTag")
    var vendorBillTag: String? = null

    /** Whether the PDAM inquiry returns a previous inquiry ("0": a new one). */
    @SerializedName("returnInquiry")
    var returnInquiry: String? = null
}

/**
 * The PDAM inquiry: [customerId]'s bill at the PDAM [nominal] (its product id), to be paid from
 * [accountNumber].
 */
fun BillInquiryRequest(
    customerId: CharSequence?,
    nominal: String?,
    accountNumber: String?,
    vendorBillTag: String?,
    returnInquiry: String?
): BillInquiryRequest = BillInquiryRequest(customerId = customerId?.toString(), sourceAccNo = accountNumber, nominal = nominal).also {
    it.vendorBillTag = vendorBillTag
    it.returnInquiry = returnInquiry
}

/*
 * Holds the bill payment payload: customer, product, source account, amount, and transaction and
 * reference numbers, with values under keys c318, 67ae and 6d24.
 */
package payment.request

import com.google.gson.annotations.SerializedName

/**
 * Keys here are lower-case (customerid, productid), unlike BillInquiryRequest's customerId and
 * productId; fields default to null and default Gson omits them.
 */
data class BillPaymentRequest (
        @SerializedName("c318")
        val gcn: String? = null,
        @SerializedName("67ae")
        val pin: String? = null,
        @SerializedName("6d24")
        val uuid: String? = null,
        @SerializedName("customerid")
        val customerId: String? = null,
        @SerializedName("customername")
        val customerName: String? = null,
        @SerializedName("productid")
        val productId: String? = null,
        @SerializedName("sourceaccno")
        val sourceAccNo: String? = null,
        @SerializedName("amount")
        val amount: String? = null,
        @SerializedName("transactionid")
        val transactionId: String? = null,
        @SerializedName("refno")
        val refNo: String? = null
)

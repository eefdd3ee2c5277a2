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
)

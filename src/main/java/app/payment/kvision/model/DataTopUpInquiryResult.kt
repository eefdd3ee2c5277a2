/*
 * Top-up inquiry result read from JSON: amount, fee and total as strings, the billing periods, and
 * the product, customer, transaction and reference identifiers under the same keys that
 * DataPaymentRequest writes. detailproducts stays untyped as Any?.
 */
package app.payment.kvision.model

import com.google.gson.annotations.SerializedName
import java.util.Objects

data class DataTopUpInquiryResult(
    @SerializedName("amount") var amount: String = "",
    @SerializedName("fee") var fee: String = "",
    @SerializedName("totalamount") var totalAmount: String = "",
    @SerializedName("period") var period: List<String>? = emptyList(),
    @SerializedName("productid") var productId: String = "",
    @SerializedName("customerid") var customerId: String = "",
    @SerializedName("customername") var customerName: String = "",
    @SerializedName("transactionid") var transactionId: String = "",
    @SerializedName("refno") var refNumber: String = "",
    @SerializedName("detailproducts") var detailProduct: Any? = null
)

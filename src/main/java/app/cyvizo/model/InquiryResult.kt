/*
 * Carries the outcome of a bill inquiry: the amount, fee and total, the billing periods, and the
 * customer, product and transaction identifiers.
 */
package app.cyvizo.model

import com.google.gson.annotations.SerializedName
import java.util.Objects

/**
 * Every property has a default, so keys missing from the JSON keep these values. The refno key
 * maps to refNumber.
 */
data class InquiryResult(
    @SerializedName("amount") var amount: String = "",
    @SerializedName("fee") var fee: String = "",
    @SerializedName("totalamount") var totalAmount: String = "",
    @SerializedName("period") var period: List<String>? = emptyList(),
    @SerializedName("productid") var productId: String = "",
    @SerializedName("customerid") var customerId: String = "",
    @SerializedName("customername") var customerName: String = "",
    @SerializedName("transactionid") var transactionId: String = "",
    @SerializedName("refno") var refNumber: String = "",
    @SerializedName("detailproducts") var detailProduct: Objects? = null
)

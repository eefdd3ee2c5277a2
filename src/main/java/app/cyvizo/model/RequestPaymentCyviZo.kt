/*
 * Builds the JSON body for a bill payment. It carries three credential fields, the source account,
 * and the amount, customer, transaction, reference and period fields that InquiryResult also
 * holds.
 */
package app.cyvizo.model

import com.google.gson.annotations.SerializedName

/**
 * The first three properties are sent under short opaque JSON keys rather than their property
 * names. The remaining properties use the lowercase keys shown.
 */
data class RequestPaymentCyviZo(
    @SerializedName("67ae")
    var pin: String = "",

    @SerializedName("6d24")
    var uuid: String = "",

    @SerializedName("c318")
    var gcn: String = "",

    @SerializedName("productid")
    var productId: String = "",

    @SerializedName("sourceaccno")
    var sourceAccNo: String = "",

    @SerializedName("amount")
    var amount: String = "",

    @SerializedName("customerid")
    var customerId: String = "",

    @SerializedName("customername")
    var customerName: String = "",

    @SerializedName("transactionid")
    var transactionId: String = "",

    @SerializedName("refno")
    var refNo: String = "",

    @SerializedName("period")
    var period: List<String>? = emptyList()
)

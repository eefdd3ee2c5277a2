/*
 * Builds the JSON body for a bill inquiry from the customer and product ids, the amount and the
 * source account number.
 */
package app.cyvizo.model

import com.google.gson.annotations.SerializedName

data class RequestCyviZoInquiry(
    @SerializedName("amount")
    var amount: String = "",

    @SerializedName("customerid")
    var customerId: String = "",

    @SerializedName("productid")
    var productId: String = "",

    @SerializedName("sourceaccno")
    var sourceAccNumber: String = ""
)

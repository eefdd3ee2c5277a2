/*
 * Carries the fields of a request keyed by customer, product, source account and amount,
 * serialized by Gson under lowercase keys. The properties are read-only after construction.
 */
package app.biller.model

import com.google.gson.annotations.SerializedName

/**
 * The amount is kept as a String, so this class does no numeric parsing or validation.
 */
data class MncPlayVisionRequest(

        @SerializedName("customerid")
        val customerId: String? = "",

        @SerializedName("productid")
        val productId: String? = "",

        @SerializedName("sourceaccno")
        val sourceAccNo: String? = "",

        @SerializedName("amount")
        val amount: String? = ""
) {

        /**
         * The output starts with the label "MNCPlayVisionReq" and "customerID" rather than the
         * property names.
         */
        override fun toString(): String {
                return StringBuilder("MNCPlayVisionReq(customerID=").append(customerId)
                        .append(", productId=")
                        .append(productId)
                        .append(", sourceAccNo=")
                        .append(sourceAccNo)
                        .append(", amount=").append(amount).append(')')
                        .toString()
        }

}

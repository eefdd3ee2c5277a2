/*
 * Holds the result of a PLN payment inquiry: amounts, the customer and product identifiers, a
 * transaction ID and a reference number. It also carries an optional BillerDetailProduct. It
 * arrives as the type argument of PlnPaymentInquiryResponse.
 */
package app.biller.model

import com.google.gson.annotations.SerializedName

/**
 * Amount, fee and totalAmount are all kept as strings. Nothing here checks that totalAmount equals
 * amount plus fee; callers parse the values themselves. detailProducts defaults to null rather
 * than "", unlike the string fields.
 */
data class PlnPaymentInquiryResult(

        @SerializedName("amount")
        val amount: String? = "",

        @SerializedName("fee")
        val fee: String? = "",

        @SerializedName("totalamount")
        val totalAmount: String? = "",

        @SerializedName("productid")
        val productId: String? = "",

        @SerializedName("customerid")
        val customerId: String? = "",

        @SerializedName("customername")
        val customerName: String? = "",

        @SerializedName("transactionid")
        val transactionId: String? = "",

        @SerializedName("refno")
        val refNo: String? = "",

        @SerializedName("detailproducts")
        val detailProducts: BillerDetailProduct? = null) {

    /**
     * detailProducts prints through BillerDetailProduct's own toString, or as "null" when it is
     * absent.
     */
    override fun toString(): String {
        return StringBuilder("PLNPaymentInquiryResult(amount=").append(amount)
                .append(", fee=")
                .append(fee)
                .append(", totalAmount=")
                .append(totalAmount)
                .append(", productId=")
                .append(productId)
                .append(", customerID=")
                .append(customerId)
                .append(", customerName=")
                .append(customerName)
                .append(", transactionid=")
                .append(transactionId)
                .append(", refNo=")
                .append(refNo)
                .append(", detailProducts=")
                .append(detailProducts)
                .append(')')
                .toString()
    }

}

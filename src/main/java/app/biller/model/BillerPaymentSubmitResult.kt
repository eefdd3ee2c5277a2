/*
 * Holds the result of a submitted biller payment, which Gson fills from the JSON key named on each
 * property. The nested detailproducts block reuses BillerDetailProduct, the same type the inquiry
 * result carries. totalAmount is not stored but computed on each read from the two string amounts.
 */
package app.biller.model

import com.google.gson.annotations.SerializedName

/**
 * Amounts arrive as strings. A JSON null for any key overrides its default, so totalAmount checks
 * for null as well as for empty text.
 */
data class BillerPaymentSubmitResult(
        @SerializedName("transactionid")
        val transactionId: String?  = "",

        @SerializedName("date")
        val date: String?  = "",

        @SerializedName("time")
        val time: String?  = "",

        @SerializedName("customerid")
        val customerId: String?  = "",
        @SerializedName("nominaltransfer")
        val nominalTransfer: String?  = "",
        @SerializedName("administration")
        val administration: String?  = "",
        @SerializedName("producttitle")
        val productTitle: String?  = "",

        @SerializedName("category_type")
        val categoryType: String? = "",
        @SerializedName("detailproducts")
        val detailProducts: BillerDetailProduct? = null,
        @SerializedName("favorite")
        val isFavorite: Boolean? = false,
        @SerializedName("customername")
        val customerName: String? = ""
    ){
    // Nominal transfer plus administration fee; empty when either is missing
    val totalAmount: String get() {
        // Both values must parse as Int, e.g. "150000" + "2500" gives "152500". Non-empty,
        // non-numeric text throws NumberFormatException.
        return if (!nominalTransfer.isNullOrEmpty() && !administration.isNullOrEmpty())
            (Integer.parseInt(nominalTransfer!!) + Integer.parseInt(administration!!)).toString()
        else ""
    }
}

/*
 * Holds the result of a biller payment as mapped from JSON, including whether it is marked as a
 * favorite and its category type.
 */
package app.cyvizo.model

import com.google.gson.annotations.SerializedName

/**
 * The isFavorite and categoryType properties are nullable and read-only. A JSON null therefore
 * leaves them null despite their false and empty defaults.
 */
data class PaymentResult(
    @SerializedName("transactionid")
    var transactionId: String = "",

    @SerializedName("date")
    var date: String = "",

    @SerializedName("time")
    var time: String = "",

    @SerializedName("customerid")
    var customerId: String = "",

    @SerializedName("nominaltransfer")
    var nominalTransfer: String = "",

    @SerializedName("administration")
    var administrationFee: String = "",

    @SerializedName("producttitle")
    var productTitle: String = "",

    @SerializedName("favorite")
    val isFavorite: Boolean? = false,

    @SerializedName("category_type")
    val categoryType: String? = ""
)

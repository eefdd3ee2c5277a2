/*
 * Holds the receipt data for a completed biller payment, mapped by Gson from lowercase JSON keys.
 */
package app.cyvizo.model

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so Kotlin emits a no-argument constructor, and keys absent from
 * the JSON keep those defaults. Amounts, dates and times stay as strings. Because period is
 * nullable, a JSON null arrives as null rather than an empty list.
 */
data class DataReceiptCyviZo(

    @SerializedName("success")
    var success: Boolean = false,

    @SerializedName("statuscd")
    var statusCd: String = "",

    @SerializedName("date")
    var date: String = "",

    @SerializedName("time")
    var time: String = "",

    @SerializedName("customerid")
    var customerId: String = "",

    @SerializedName("customername")
    var customerName: String = "",

    @SerializedName("nominaltransfer")
    var nominalTransfer: String = "",

    @SerializedName("administration")
    var administrationFee: String = "",

    @SerializedName("producttitle")
    var productTitle: String = "",

    @SerializedName("transactionid")
    var transactionId: String = "",

    @SerializedName("sourceaccno")
    var sourceAccNo: String = "",

    @SerializedName("sourceaccname")
    var sourceAccName: String = "",

    @SerializedName("period")
    var period: List<String>? = emptyList()
)

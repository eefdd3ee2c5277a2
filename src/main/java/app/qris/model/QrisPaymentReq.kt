/*
 * Holds the fields of a QRIS payment request, each tied by Gson's @SerializedName to a JSON key,
 * as nullable vars with defaults, so an instance can start empty and be filled in.
 */
package app.qris.model

import com.google.gson.annotations.SerializedName

/**
 * Property _67ae maps to key "67ae" because a Kotlin name cannot start with a digit; sourceOfFund
 * defaults to "2", amounts to 0, and Gson omits fields set to null unless serializeNulls is on.
 */
data class QrisPaymentReq(
    @SerializedName("c318")
    var c318: String? = "",
    @SerializedName("mobileNumber")
    var mobileNumber: String? = "",
    @SerializedName("accountNo")
    var accountNo: String? = "",
    @SerializedName("qrData")
    var qrData: String? = "",
    @SerializedName("67ae")
    var _67ae: String? = "",
    @SerializedName("amount")
    var amount: Int? = 0,
    @SerializedName("tipAmount")
    var tipAmount: Int? = 0,
    @SerializedName("sourceOfFund")
    var sourceOfFund: String? = "2",
    @SerializedName("cardNo")
    var cardNo: String? = "",
    @SerializedName("customerName")
    var customerName: String? = "",
)

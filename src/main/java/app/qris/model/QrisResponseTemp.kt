/*
 * Mutable holder for a QRIS transaction result read by Gson. It combines the nested qr object,
 * amount and tip, terminal and acquirer details, and status fields, with sessionKey read from
 * "363a".
 */
package app.qris.model

import com.google.gson.annotations.SerializedName

/**
 * Only sourceOfFundName is declared nullable. Gson sets fields by reflection, though, so any
 * non-null String here can still hold null when its key is missing. Keys are camelCase, and rRN
 * reads "RRN".
 */
data class QrisResponseTemp(
    @SerializedName("qr") var qr: Qr,
    @SerializedName("363a") var sessionKey: String,
    @SerializedName("amount") var amount: Int,
    @SerializedName("sourceOfFundName") var sourceOfFundName: String?,
    @SerializedName("tipAmount") var tipAmount: Int,
    @SerializedName("transactionDateTime") var transactionDateTime: String,
    @SerializedName("mobileNumber") var mobileNumber: String,
    @SerializedName("terminalID") var terminalID: String,
    @SerializedName("cardNo") var cardNo: String,
    @SerializedName("customerName") var customerName: String,
    @SerializedName("transactionID") var transactionID: String,
    @SerializedName("responseCode") var responseCode: String,
    @SerializedName("sourceOfFund") var sourceOfFund: String,
    @SerializedName("RRN") var rRN: String,
    @SerializedName("qrData") var qrData: String,
    @SerializedName("statusId") var statusId: String,
    @SerializedName("accountNo") var accountNo: String,
    @SerializedName("statusName") var statusName: String,
    @SerializedName("c318") var c318: String,
    @SerializedName("acquirerID") var acquirerID: String,
    @SerializedName("acquirerName") var acquirerName: String,
    @SerializedName("customerPAN") var customerPAN: String
)

/*
 * Holds an inquiry response decoded by Gson, binding each JSON key named in @SerializedName to a
 * String property. Amounts, fees and the transaction datetime all arrive as text, so any
 * arithmetic or date parsing is left to callers.
 */
package app.billing.model

import com.google.gson.annotations.SerializedName

/**
 * Gson fills properties reflectively, so a key missing from the JSON leaves its property null
 * despite the non-null type.
 */
data class PelveLinInquiryResponseResult(
    @SerializedName("amount") val amount: String,
    @SerializedName("creditorName") val creditorName: String,
    @SerializedName("creditorAccountNumber") val creditorAccountNumber: String,
    @SerializedName("debitorAccountNumber") val debitorAccountNumber: String,
    @SerializedName("adminFee") val adminFee: String,
    @SerializedName("creditorBic") val creditorBic: String,
    @SerializedName("purposeTransaction") val purposeTransaction: String,
    @SerializedName("totalAmount") val totalAmount: String,
    @SerializedName("transactionDatetime") val transactionDatetime: String,
    @SerializedName("debitorBic") val debitorBic: String,
    @SerializedName("debitorName") val debitorName: String,
    @SerializedName("rrn") val rrn: String,
    @SerializedName("creditorBankName") val creditorBankName: String,
    @SerializedName("creditorBankCode") val creditorBankCode: String,
    @SerializedName("messageInfo") val messageInfo: String
)

/*
 * Holds the fields of a payment transfer as a Gson-mapped data class, with each property written
 * under the JSON key in its annotation.
 */
package app.transfer.request

import com.google.gson.annotations.SerializedName

/**
 * Every field is a nullable String, so amounts and fees travel as text, and Gson by default leaves
 * null fields out of the JSON. userPin is written under the key "67ae", not under its own name.
 */
data class PaymentPelveLinTransferRequest(
    @SerializedName("amount") val amount: String?,
    @SerializedName("messageInfo") val messageInfo: String?,
    @SerializedName("creditorBankName") val creditorBankName: String?,
    @SerializedName("creditorAccountNumber") val creditorAccountNumber: String?,
    @SerializedName("debitorAccountNumber") val debitorAccountNumber: String?,
    @SerializedName("adminFee") val adminFee: String?,
    @SerializedName("creditorBic") val creditorBic: String?,
    @SerializedName("rrn") val rrn: String?,
    @SerializedName("purposeTransaction") val purposeTransaction: String?,
    @SerializedName("phoneNumber") val phoneNumber: String?,
    @SerializedName("debitorBic") val debitorBic: String?,
    @SerializedName("c318") val c318: String?,
    @SerializedName("creditorBankCode") val creditorBankCode: String?,
    @SerializedName("67ae") val userPin: String?
)

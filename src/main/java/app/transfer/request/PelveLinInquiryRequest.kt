/*
 * Holds the fields of an inquiry request, which Gson maps to JSON keys; the property purpose is
 * written as "purposeTransaction".
 */
package app.transfer.request

import com.google.gson.annotations.SerializedName

/**
 * Only creditorBankName, creditorBankCode and creditorBic may be null, and Kotlin requires every
 * other argument to be non-null when the object is built. Amounts stay Strings.
 */
data class PelveLinInquiryRequest(
    @SerializedName("amount") val amount: String,
    @SerializedName("phoneNumber") val phoneNumber: String,
    @SerializedName("purposeTransaction") val purpose: String,
    @SerializedName("messageInfo") val messageInfo: String,
    @SerializedName("creditorBankName") val creditorBankName: String?,
    @SerializedName("creditorAccountNumber") val creditorAccountNumber: String,
    @SerializedName("creditorBankCode") val creditorBankCode: String?,
    @SerializedName("c318") val c318: String,
    @SerializedName("creditorBic") val creditorBic: String?,
    @SerializedName("debitorAccountNumber") val debitorAccountNumber: String,
    @SerializedName("debitorBic") val debitorBic: String
)

/*
 * Holds the result of a transfer as read from JSON, and every property is immutable and nullable.
 */
package app.billing.model

import com.google.gson.annotations.SerializedName

/**
 * With no defaults, any missing key comes back null. Amounts, fees and the datetime arrive as
 * strings, so they must be parsed before any arithmetic or comparison. Gson matches keys
 * case-sensitively, so the capitalized "TransactionStatus" key must stay exactly as written, and
 * "favorite" binds to isFavorite. Because isFavorite is a Boolean?, callers must treat null as a
 * third case, not as false.
 */
data class PaymentPelveLinTransferResult(
    @SerializedName("amount")
    val amount: String?,
    @SerializedName("creditorName")
    val creditorName: String?,

    @SerializedName("messageInfo")
    val messageInfo: String?,

    @SerializedName("creditorBankName")
    val creditorBankName: String?,

    @SerializedName("creditorAccountNumber")
    val creditorAccountNumber: String?,

    @SerializedName("TransactionStatus")
    val transactionStatus: String?,

    @SerializedName("debitorAccountNumber")
    val debitorAccountNumber: String?,

    @SerializedName("adminFee")
    val adminFee: String?,

    @SerializedName("creditorBic")
    val creditorBic: String?,

    @SerializedName("rrn")
    val rrn: String?,

    @SerializedName("purposeTransaction")
    val purposeTransaction: String?,

    @SerializedName("totalAmount")
    val totalAmount: String?,

    @SerializedName("transactionDatetime")
    val transactionDatetime: String?,

    @SerializedName("metodeTransfer")
    val metodeTransfer: String?,

    @SerializedName("creditorBankCode")
    val creditorBankCode: String?,

    @SerializedName("favorite")
    val isFavorite: Boolean?
)

/*
 * Describes one installment history record as read from JSON by Gson, each value a nullable string
 * that defaults to empty when its key is missing.
 */
package app.installment

import com.google.gson.annotations.SerializedName

/**
 * Currency, mcc and acquirer reference number are private, so they are filled from JSON but can't
 * be read from outside this class; status is the only var, so callers can change it after parsing.
 */
data class InstallmentHistoryModel(
    @SerializedName("request_date")
    val requestDate: String? = "",
    @SerializedName("card_number")
    val cardNumber: String? = "",
    @SerializedName("transaction_currency")
    private val transactionCurrency: String? = "",
    @SerializedName("billing_amount")
    val billingAmount: String? = "",
    @SerializedName("month")
    val month: String? = "",
    @SerializedName("interest_rate")
    val interestRate: String? = "",
    @SerializedName("billing_amount_monthly")
    val billingAmountMonthly: String? = "",
    @SerializedName("mcc")
    private val mcc: String? = "",
    @SerializedName("transaction_date")
    val transactionDate: String? = "",
    @SerializedName("transaction_desc")
    val transactionDesc: String? = "",
    @SerializedName("status")
    var status: String? = "",
    @SerializedName("acquirer_reference_number")
    private val acquirerReferenceNumber: String? = "",
    @SerializedName("authorization_number")
    val authorizationNumber: String? = ""
)

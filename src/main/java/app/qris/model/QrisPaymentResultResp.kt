/*
 * Holds the result of a QRIS payment read from JSON, with each snake_case key mapped by
 * @SerializedName to a camelCase property, except "session", which becomes sessionKey.
 */
package app.qris.model

import com.google.gson.annotations.SerializedName

/**
 * Since every parameter has a default, Kotlin adds a no-arg constructor, so Gson starts from these
 * defaults and keys missing from the JSON keep them; amounts arrive as strings, while id is an
 * Int.
 */
data class QrisPaymentResultResp(
    @SerializedName("session")
    var sessionKey: String = "",
    @SerializedName("transaction_id")
    var transactionId: String = "",
    @SerializedName("merchant_pan")
    var merchantPan: String = "",
    @SerializedName("transaction_amount")
    var transactionAmount: String = "",
    @SerializedName("merchant_name")
    var merchantName: String = "",
    @SerializedName("merchant_location")
    var merchantLocation: String = "",
    @SerializedName("merchant_id")
    var merchantId: String = "",
    @SerializedName("rrn")
    var rrn: String = "",
    @SerializedName("gcn2")
    var gcn2: String = "",
    @SerializedName("cr_debt_account_number")
    var crDebtAccountNumber: String = "",
    @SerializedName("acquirer_name")
    var acquirerName: String = "",
    @SerializedName("gcn")
    var gcn: String = "",
    @SerializedName("customer_pan")
    var customerPan: String = "",
    @SerializedName("status_id")
    var statusId: String = "",
    @SerializedName("terminal_label")
    var terminalLabel: String = "",
    @SerializedName("phone_number")
    var phoneNumber: String = "",
    @SerializedName("tip_amount")
    var tipAmount: String = "",
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("customer_name")
    var customerName: String = "",
    @SerializedName("created_date")
    var createdDate: String = "",
    @SerializedName("payment_method")
    var paymentMethod: String = ""
)

/*
 * Holds the debit card PIN creation payload, which Gson writes under the @SerializedName keys
 * rather than the property names.
 */
package app.debit.request

import com.google.gson.annotations.SerializedName

/**
 * Every field is a non-null String, so each key is always written.
 */
data class DebitCreatePinRequest(
    @SerializedName("account_number")
    val accountNumber: String,
    @SerializedName("card_cvv")
    val cardCvv: String,
    @SerializedName("card_expired_date")
    val cardExpiredDate: String,
    @SerializedName("card_number")
    val cardNumber: String,
    @SerializedName("card_pin_confirm")
    val cardPinConfirm: String,
    @SerializedName("c318")
    val gcn: String,
    @SerializedName("98bd")
    val passcode: String,
    @SerializedName("card_pin_create")
    val cardPinCreate: String,
)

/*
 * Holds the debit card PIN reset payload; it matches the creation payload except that the new PIN
 * goes under card_pin_new.
 */
package app.debit.request

import com.google.gson.annotations.SerializedName

/**
 * All fields are non-null Strings, so Gson always writes every key.
 */
data class DebitResetPinRequest(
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
    @SerializedName("card_pin_new")
    val cardPinNew: String,
)

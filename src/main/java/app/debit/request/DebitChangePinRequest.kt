/*
 * Carries the current, new and confirmed card PINs with gcn and passcode, which Gson writes under
 * the annotated keys.
 */
package app.debit.request

import com.google.gson.annotations.SerializedName

/**
 * All seven fields are String, so swapped positional arguments still compile; named arguments
 * avoid that.
 */
data class DebitChangePinRequest(
    @SerializedName("account_number") val accountNumber: String,
    @SerializedName("card_number") val cardNumber: String,
    @SerializedName("card_pin_confirm") val cardPinConfirm: String,
    @SerializedName("c318") val gcn: String,
    @SerializedName("card_pin_current") val cardPinCurrent: String,
    @SerializedName("98bd") val passcode: String,
    @SerializedName("card_pin_new") val cardPinNew: String
)

package app.debit.request

import com.google.gson.annotations.SerializedName

/**
 * All parameters are String except addressRowid, so positional arguments can be swapped without a
 * compile error. A null addressRowid omits its key under Gson defaults, and pin is sent as "67ae".
 */
data class DebitChangeCardRequest(
    @SerializedName("account_number") val accountNumber: String,
    @SerializedName("reason") val reason: String,
    @SerializedName("cost_card") val costCard: String,
    @SerializedName("card_number") val cardNumber: String,
    @SerializedName("address_rowid") val addressRowid: Int?,
    @SerializedName("account_number_payment") val accountNumberPayment: String,
    @SerializedName("card_name") val cardName: String,
    @SerializedName("c318") val gcn: String,
    @SerializedName("67ae") val pin: String,
    @SerializedName("card_type") val cardType: String
)

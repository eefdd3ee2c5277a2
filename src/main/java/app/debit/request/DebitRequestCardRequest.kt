package app.debit.request

import com.google.gson.annotations.SerializedName

/**
 * addressRowId is the only nullable field. Under default Gson settings a null value is left out of
 * the JSON.
 */
data class DebitRequestCardRequest(
    @SerializedName("account_number")
    val accountNumber: String,
    @SerializedName("account_number_payment")
    val accountNumberPayment: String,
    @SerializedName("cost_card")
    val costCard: String,
    @SerializedName("c318")
    val gcn: String,
    @SerializedName("67ae")
    val pin: String,
    @SerializedName("card_type")
    val cardType: String,
    @SerializedName("address_rowid")
    val addressRowId: Int?,
    @SerializedName("card_name")
    val cardName: String,
)

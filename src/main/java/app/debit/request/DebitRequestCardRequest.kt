package app.debit.request

import com.google.gson.annotations.SerializedName

/**
 * addressId is the only nullable field (names as DebitRequestConfirmationActivity passes them). Under default Gson settings a null value is left out of
 * the JSON.
 */
data class DebitRequestCardRequest(
    @SerializedName("account_number")
    val cardNo: String,
    @SerializedName("account_number_payment")
    val accountNo: String,
    @SerializedName("cost_card")
    val fee: String,
    @SerializedName("c318")
    val pin: String,
    @SerializedName("67ae")
    val passcode: String,
    @SerializedName("card_type")
    val cardCode: String,
    @SerializedName("address_rowid")
    val addressId: Int?,
    @SerializedName("card_name")
    val secondaryCard: String,
)

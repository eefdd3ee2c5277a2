package app.debit.request

import com.google.gson.annotations.SerializedName

/**
 * All parameters are String except addressRowid, so positional arguments can be swapped without a
 * compile error. A null addressId omits its key under Gson defaults, and passcode (the PIN typed) is sent as
 * "67ae", pin (the stored c318 value) as "c318"; the names are the ones DebitRequestConfirmationActivity passes.
 */
data class DebitChangeCardRequest(
    @SerializedName("account_number") val cardNo: String,
    @SerializedName("reason") val information: String,
    @SerializedName("cost_card") val fee: String,
    @SerializedName("card_number") val maskedCardNo: String,
    @SerializedName("address_rowid") val addressId: Int?,
    @SerializedName("account_number_payment") val accountNo: String,
    @SerializedName("card_name") val customerName: String,
    @SerializedName("c318") val pin: String,
    @SerializedName("67ae") val passcode: String,
    @SerializedName("card_type") val cardCode: String
)

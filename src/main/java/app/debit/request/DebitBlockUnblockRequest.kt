/*
 * Carries account and card numbers with gcn and passcode, which Gson writes under the annotated
 * keys.
 */
package app.debit.request

import com.google.gson.annotations.SerializedName

data class DebitBlockUnblockRequest(
    @SerializedName("account_number") val accountNumber: String,
    @SerializedName("card_number") val cardNumber: String,
    @SerializedName("c318") val gcn: String,
    @SerializedName("98bd") val passcode: String
)

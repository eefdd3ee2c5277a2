/*
 * Receipt fields that Gson reads under the annotated keys, two of them upper-case. The property
 * transasctionId carries the transaction_id key, and success, date, time and newAccountNumber are
 * declared non-null.
 */
package app.etb.model

import com.google.gson.annotations.SerializedName

data class EtbReceipt(
    @SerializedName("success") val success: Boolean = false,
    @SerializedName("date") val date: String = "",
    @SerializedName("time") val time: String = "",
    @SerializedName("account_name") val accountName: String? = "",
    @SerializedName("account_number") val accountNumber: String? = "",
    @SerializedName("NEW_ACCOUNT_NUMBER") val newAccountNumber: String = "",
    @SerializedName("amount") val amount: String? = "",
    @SerializedName("PURPOSE_OPEN_ACCOUNT") val purpose: String? = "",
    @SerializedName("transaction_id") val transasctionId: String? = ""
)

/*
 * Gson model of a bank list reply; the JvmName exposes the success getter to Java as isSuccess().
 */
package app.model

import com.google.gson.annotations.SerializedName

data class TransferBankListResponse(
    @SerializedName("success") @get:JvmName("isSuccess") val success: Boolean,
    @SerializedName("messagecode") val messagecode: String,
    @SerializedName("message") val message: String,
    @SerializedName("list_bank") val listBank: ListBank,
)

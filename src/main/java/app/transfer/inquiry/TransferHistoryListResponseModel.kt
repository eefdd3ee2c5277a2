/*
 * Wraps the transfer history list, which stays null when its JSON key is absent.
 */
package app.transfer.inquiry

import com.google.gson.annotations.SerializedName

data class TransferHistoryListResponseModel(
    @SerializedName("list_history_transfer")
    @get:JvmName("getListTransferHistory") var listTransferHistoryModel: List<TransferHistoryResponseModel>? = null
)

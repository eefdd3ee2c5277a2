/*
 * Wraps the installment history entries found under the JSON key installment_history_details.
 */
package app.installment

import com.google.gson.annotations.SerializedName

data class InstallmentHistoryList(
    @SerializedName("installment_history_details")
    var historyDetail: List<InstallmentHistoryModel>
)

/*
 * Mini history payload, with the balance under customer_acc_balance and the transaction rows under
 * customer_trx_details, which is null when absent.
 */
package app.account.model

import com.google.gson.annotations.SerializedName

data class MiniHistoryResp(
	@field:SerializedName("customer_acc_balance")
    var bal: String? = "",

	@field:SerializedName("customer_trx_details")
    val accTrxDetail: List<AccTrxDetail>? = null
)

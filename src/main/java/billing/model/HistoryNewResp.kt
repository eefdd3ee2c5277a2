/*
 * Gson reply holding the transaction list plus trxtype and c318; the list stays null when its key
 * is absent.
 */
package billing.model

import app.model.TransactionData
import com.google.gson.annotations.SerializedName

data class HistoryNewResp(

	@field:SerializedName("listhistorytrx")
	val listHistoryTrx: List<TransactionData?>? = null,

	@field:SerializedName("trxtype")
	val trxtype: String? = "",

	@field:SerializedName("c318")
	val c318: String? = ""
)

/*
 * Names the JSON keys Gson uses for a ticket id and a source account.
 */
package requestmoney.request

import com.google.gson.annotations.SerializedName

data class CancelRequestMoneyRequest(
  @SerializedName("ticket_id")val ticketId: String? = null,
  @SerializedName("source_acc")val sourceAcc: String? = null
)

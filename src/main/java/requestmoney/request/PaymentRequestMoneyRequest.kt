/*
 * Gson writes these fields under the annotated keys, so three properties appear in JSON under
 * short keys that differ from their Kotlin names.
 */
package requestmoney.request

import com.google.gson.annotations.SerializedName

data class PaymentRequestMoneyRequest(
  @SerializedName("ticket_id")val ticketId: String? = null,
  @SerializedName("source_acc")val sourceAcc: String? = null,
  @SerializedName("c318")val gcn: String? = null,
  @SerializedName("67ae")val pin: String? = null,
  @SerializedName("6d24")val uuid: String? = null
)

/*
 * Holds the status query for one transaction number, with a value under c318.
 */
package payment.request

import com.google.gson.annotations.SerializedName

data class CheckStatusRequest (
        @SerializedName("trx_no")
        val transactionNumber: String? = null,
        @SerializedName("c318")
        val gcn: String? = null
)

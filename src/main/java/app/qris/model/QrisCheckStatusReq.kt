/*
 * Request body for a status check, sent with c318 and transactionID.
 */
package app.qris.model

import com.google.gson.annotations.SerializedName

data class QrisCheckStatusReq(
    @SerializedName("c318")
    var c318: String? = "",
    @SerializedName("transactionID")
    var transactionID: String? = ""
)

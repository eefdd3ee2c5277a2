/*
 * Pairs uuID, sent under key "6d24", with vaNo, sent as "vano".
 */
package app.transfer.request

import com.google.gson.annotations.SerializedName

data class VAInquiryRequest(
    @SerializedName("6d24") val uuID: String,
    @SerializedName("vano") val vaNo: String
)

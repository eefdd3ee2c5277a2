/*
 * Gson maps a JSON reply into these fields, each nullable with a null default, so a missing key
 * leaves null.
 */
package app.requestmoney

import com.google.gson.annotations.SerializedName

/**
 * The key status_id is read into the property status, and the amount, dates and times stay
 * unparsed strings.
 */
data class CancelRequestMoneyResultResponse(
    @SerializedName("trx_amount")
    val trxAmount: String? = null,
    @SerializedName("ticket_id")
    val ticketId: String? = null,
    @SerializedName("created_date")
    val createdDate: String? = null,
    @SerializedName("created_time")
    val createdTime: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("deleted_time")
    val deletedTime: String? = null,
    @SerializedName("deleted_date")
    val deletedDate: String? = null,
    @SerializedName("status_id")
    val status: Int? = null
)

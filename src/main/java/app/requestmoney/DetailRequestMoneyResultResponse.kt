/*
 * Gson maps a detail reply into these fields; each is nullable with a null default, so absent keys
 * simply stay null.
 */
package app.requestmoney

import com.google.gson.annotations.SerializedName

/**
 * The key new is read into jsonMemberNew, and new, is_read, id and status come back as integers.
 * Amounts, dates and times stay strings, and the counterparty uses the keys destinationacc and
 * destinationname.
 */
data class DetailRequestMoneyResultResponse(
    @SerializedName("created_time")
    val createdTime: String? = null,
    @SerializedName("updated_time")
    val updatedTime: String? = null,
    @SerializedName("new")
    val jsonMemberNew: Int? = null,
    @SerializedName("sourceacc")
    val sourceAcc: String? = null,
    @SerializedName("amount")
    val amount: String? = null,
    @SerializedName("destinationname")
    val destinationName: String? = null,
    @SerializedName("sourcename")
    val sourceName: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("ticket_id")
    val ticketId: String? = null,
    @SerializedName("is_read")
    val isRead: Int? = null,
    @SerializedName("destinationacc")
    val destinationAcc: String? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("created_date")
    val createdDate: String? = null,
    @SerializedName("updated_date")
    val updatedDate: String? = null,
    @SerializedName("status")
    val status: Int? = null
)

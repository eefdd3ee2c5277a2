/*
 * Gson model of one notification, holding its read flag, card transaction references, channel, id,
 * time, title, type, content, date and image. Every field except the flag is a nullable string.
 */
package billing.model

import com.google.gson.annotations.SerializedName

/**
 * readflag maps to a primitive boolean with a false default, so a missing or JSON-null readflag
 * reads as false.
 */
data class NotifNewResp(

	@field:SerializedName("readflag")
	val readflag: Boolean = false,

	@field:SerializedName("authorization_number")
	val authNumber: String? = "",

	@field:SerializedName("acquirer_reference_number")
	val acquirerReferenceNumber: String? = "",

	@field:SerializedName("card_number")
	val cardNumber: String? = "",

	@field:SerializedName("channel")
	val channel: String? = "",

	@field:SerializedName("id")
	val id: String? = "",

	@field:SerializedName("time")
	val time: String? = "",

	@field:SerializedName("title")
	val title: String? = "",

	@field:SerializedName("type")
	val type: String? = "",

	@field:SerializedName("content")
	val content: String? = "",

	@field:SerializedName("date")
	val date: String? = "",

	@field:SerializedName("image")
	val image: String? = ""
)

/*
 * Card details payload with number, expiry and cvv, plus the value under key 363a held as
 * sessionKey, each a nullable string.
 */
package app.card.model

import com.google.gson.annotations.SerializedName

data class InfoModel(

	@field:SerializedName("customer_card_number")
	val ccNumber: String? = "",

	@field:SerializedName("expired_date")
	val expired: String? = "",

	@field:SerializedName("cvv")
	val cvv: String? = "",

	@field:SerializedName("363a")
	val sessionKey: String? = ""
)

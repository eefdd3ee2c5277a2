/*
 * Gson maps a card info reply onto this: a success flag, an optional message and nullable card
 * results.
 */
package app.cardinfo

import com.google.gson.annotations.SerializedName

data class KartuSayaResp(
		@SerializedName("success")
		var success: Boolean = false,
		@SerializedName("message")
		var message: String? = null,
		@SerializedName("results")
		var results: ResultKartu? = null
)

/*
 * Gson model of a reply with date, time and an ArrayInterestRateItem list; when the key is absent
 * the list stays null, not empty.
 */
package billing.model

import com.google.gson.annotations.SerializedName

data class InterestRateResponse(

	@field:SerializedName("date")
	val date: String? = "",

	@field:SerializedName("array_interest_rate")
	val arrayInterestRate: List<ArrayInterestRateItem>? = null,

	@field:SerializedName("time")
	val time: String? = ""
)

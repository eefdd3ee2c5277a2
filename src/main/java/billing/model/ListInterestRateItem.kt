/*
 * One interest tier: a rate with lower and upper limits, all held as strings.
 */
package billing.model

import com.google.gson.annotations.SerializedName

data class ListInterestRateItem(

	@field:SerializedName("lower_limit")
	val lowerLimit: String? = "",

	@field:SerializedName("interest_rate")
	val interestRate: String? = "",

	@field:SerializedName("upper_limit")
	val upperLimit: String? = ""
)

/*
 * Gson model for one account product's interest rate tiers, with product name, code and currency.
 * Keys absent from the JSON keep their defaults.
 */
package billing.model

import com.google.gson.annotations.SerializedName

data class ArrayInterestRateItem(

	@field:SerializedName("list_interest_rate")
	val listInterestRate: List<ListInterestRateItem?>? = null,

	@field:SerializedName("acc_prod_name")
	val accProdName: String? = "",

	@field:SerializedName("acc_prod_cd")
	val accProdCd: String? = "",

	@field:SerializedName("curr")
	val curr: String? = ""
)

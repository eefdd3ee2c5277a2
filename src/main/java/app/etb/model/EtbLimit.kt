/*
 * Holds the minimum amount, read from the "amount" key; it defaults to zero when unset.
 */
package app.etb.model

import com.google.gson.annotations.SerializedName

data class EtbLimit(

	@field:SerializedName("amount")
	var minimalAmount: Int? = 0
)

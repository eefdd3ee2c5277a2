/*
 * Single-field request body; the gcn property is sent under the c318 key.
 */
package app.card.model

import com.google.gson.annotations.SerializedName

data class StatusCCRequest(

	@field:SerializedName("c318")
	val gcn: String? = ""
)

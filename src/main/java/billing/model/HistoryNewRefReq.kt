/*
 * Gson request body with a single c318 field, an empty string by default.
 */
package billing.model

import com.google.gson.annotations.SerializedName

data class HistoryNewRefReq(

	@field:SerializedName("c318")
	var c318: String? = ""
)

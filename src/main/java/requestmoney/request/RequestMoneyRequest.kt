/*
 * Holds an optional page, an Int filter list and a c318 string, which Gson serializes under the
 * same key names.
 */
package requestmoney.request

import com.google.gson.annotations.SerializedName

data class RequestMoneyRequest(
  @SerializedName("page")val page: Int? = null,
  @SerializedName("filter")val filter: ArrayList<Int>? = null,
  @SerializedName("c318")val c318: String? = null
)

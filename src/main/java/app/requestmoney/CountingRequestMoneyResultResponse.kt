/*
 * Gson reads the JSON key count into the nullable counter property.
 */
package app.requestmoney

import com.google.gson.annotations.SerializedName

data class CountingRequestMoneyResultResponse(
    @SerializedName("count")
    val counter: Int? = null
)

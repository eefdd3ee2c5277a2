/*
 * Describes one lookup entry decoded by Gson from snake_case keys; @Keep lets reflection still
 * find the class and fields after code shrinking.
 */
package app.billing.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PelveLinLookupResponseModel(
    @SerializedName("lookup_title") val lookupTitle: String,
    @SerializedName("code") val code: String,
    @SerializedName("lookup_code") val lookupCode: String,
    @SerializedName("title") val title: String,
    @SerializedName("rowid") val rowId: Int
)

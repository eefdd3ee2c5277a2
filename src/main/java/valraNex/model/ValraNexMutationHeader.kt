/*
 * Gson model holding only one date string, serialized as date.
 */
package valraNex.model

import com.google.gson.annotations.SerializedName

data class ValraNexMutationHeader(
    @SerializedName("date")
    var date: String
)

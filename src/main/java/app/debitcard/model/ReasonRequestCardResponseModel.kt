/*
 * Holds one reason entry for a card request as Gson reads it from JSON; a key absent from the JSON
 * leaves its field null.
 */
package app.debitcard.model

import com.google.gson.annotations.SerializedName

data class ReasonRequestCardResponseModel(

    @SerializedName("lookup_title")
    val lookupTitle: String?,
    @SerializedName("code")
    val code: String?,
    @SerializedName("lookup_code")
    val lookupCode: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("rowid")
    val rowid: Int?

)

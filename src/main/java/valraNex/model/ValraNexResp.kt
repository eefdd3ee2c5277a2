/*
 * One statement period; an empty url makes ItemClickHandler request it by transaction_date_new.
 */
package valraNex.model

import com.google.gson.annotations.SerializedName

data class ValraNexResp(
    @SerializedName("transaction_date")
    var transaction_date : String,

    @SerializedName("url")
    var url : String,

    @SerializedName("transaction_date_new")
    var transaction_date_new : String
)

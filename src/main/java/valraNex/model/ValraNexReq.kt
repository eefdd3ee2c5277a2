/*
 * Gson request body identifying a user and one account, with no date or period.
 */
package valraNex.model

import com.google.gson.annotations.SerializedName

data class ValraNexReq(
    @SerializedName(value = "6d24")
    var uuid : String,

    @SerializedName(value = "c318")
    var gcn : String,

    @SerializedName(value = "accountNo")
    val accountNo : String
)

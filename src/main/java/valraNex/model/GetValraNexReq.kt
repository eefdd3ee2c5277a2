/*
 * Gson request body asking for one account's statement of a period, with credentials under short
 * keys.
 */
package valraNex.model

import com.google.gson.annotations.SerializedName

data class GetValraNexReq(

    @SerializedName(value = "6d24")
    var uuid: String,

    @SerializedName(value = "c318")
    var gcn: String,

    @SerializedName(value = "accountNo")
    val accountNo: String,

    @SerializedName(value = "period")
    val period : String
)

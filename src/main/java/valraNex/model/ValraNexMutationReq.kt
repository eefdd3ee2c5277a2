/*
 * Gson request for one account's transactions between start and end dates, credentials keyed as
 * elsewhere.
 */
package valraNex.model

import com.google.gson.annotations.SerializedName

data class ValraNexMutationReq(
    @SerializedName(value = "6d24")
    var uuid: String,

    @SerializedName(value = "c318")
    var gcn: String,

    @SerializedName("startDate")
    val startDate: String,

    @SerializedName("endDate")
    val endDate: String,

    @SerializedName("accountNo")
    val accountNo: String
)

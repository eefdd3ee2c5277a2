/*
 * Gson payload naming the account and its statement path.
 */
package valraNex.model

import com.google.gson.annotations.SerializedName

data class GetValraNexResp(
    @SerializedName(value = "accountNo")
    var accountNo: String,

    @SerializedName(value = "path")
    var path: String
)

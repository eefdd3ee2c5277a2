/*
 * Request body that pairs c318 with an account number sent under the accno key.
 */
package app.account.model

import com.google.gson.annotations.SerializedName

data class MiniHistoryReq(
    @field:SerializedName("c318")
    var c318: String? = "",

    @field:SerializedName("accno")
    var accno: String? = "",
)

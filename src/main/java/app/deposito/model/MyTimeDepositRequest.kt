/*
 * Paged request body with gcn and accType, where page defaults to an empty string rather than
 * null.
 */
package app.deposito.model

import com.google.gson.annotations.SerializedName

data class MyTimeDepositRequest(
    @field:SerializedName("c318") val gcn: String? = null,
    @field:SerializedName("acctype") val accType: String? = null,
    @field:SerializedName("page") val page: String? = ""
)

/*
 * Request body with a single field, accType, sent under the JSON key "acctype".
 */
package billing.model

import com.google.gson.annotations.SerializedName

data class InterestRateRequest (
    @SerializedName("acctype")
    var accType: String? = ""
)

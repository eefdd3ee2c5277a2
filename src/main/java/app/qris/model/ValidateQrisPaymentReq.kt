/*
 * ValidateQrisPaymentReq() sends tip_amount 0, amount 0 and source_of_fund 2; under Gson defaults,
 * a field set to null is left out.
 */
package app.qris.model

import com.google.gson.annotations.SerializedName

data class ValidateQrisPaymentReq(
    @SerializedName("tip_amount") var tipAmount: Int? = 0,
    @SerializedName("amount") var amount: Int? = 0,
    @SerializedName("source_of_fund") val sourceOfFund: Int? = 2
)

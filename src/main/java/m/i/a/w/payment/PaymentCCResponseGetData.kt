/*
 * Wraps the reply that lists a customer's cards and accounts; success defaults to false and
 * results to null.
 */
package m.i.a.w.payment

import com.google.gson.annotations.SerializedName

data class PaymentCCResponseGetData(
    @SerializedName("success"     ) var success     : Boolean = false,
    @SerializedName("message"     ) var message     : String? = null,
    @SerializedName("results"     ) var results     : ResultGetData?   = null

)

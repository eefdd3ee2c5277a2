/*
 * Wraps an inquiry reply whose ResultsInqModel body has no default and must be given at
 * construction.
 */
package m.i.a.w.payment

import com.google.gson.annotations.SerializedName

data class PaymentCCResponseInq (
    @SerializedName("success"     ) var success     : Boolean = false,
    @SerializedName("message"     ) var message     : String? = null,
    @SerializedName("results"     ) var results     : ResultsInqModel

)

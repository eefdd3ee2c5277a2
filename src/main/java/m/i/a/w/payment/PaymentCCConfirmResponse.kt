/*
 * Wraps a confirmation reply with a success flag, a message code, a message and a resultResp body.
 */
package m.i.a.w.payment

import app.model.payment.resultResp
import com.google.gson.annotations.SerializedName

/**
 * results has no default, so it must be passed when constructing directly.
 */
data class PaymentCCConfirmResponse (
    @SerializedName("success"     ) var success     : Boolean? = null,
    @SerializedName("messagecode" ) var messageCode : String? = null,
    @SerializedName("message"     ) var message     : String? = null,
    @SerializedName("results"     ) var results     : resultResp
)

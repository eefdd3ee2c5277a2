package app.biller.model

import com.google.gson.annotations.SerializedName

import app.model.BaseResponse

/**
 * Submit envelope whose result payload is typed as BillerPaymentSubmitResult.
 */
class BillerPaymentSubmitResponse : BaseResponse<BillerPaymentSubmitResult>() {
    /** The title of the bank's answer (its localized "id|en" text), shown above the message. */
    @SerializedName("title")
    var title: String? = null
}

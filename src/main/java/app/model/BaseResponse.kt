package app.model

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these fields. The private setters stop other code from changing them, and the
 * defaults stay when a key is absent.
 */
abstract class BaseResponse<TResult> {

    @SerializedName("success")
    var success: Boolean = false
        private set

    @SerializedName("message")
    var message: String = ""
        private set

    @SerializedName("messagecode")
    var messageCode: String = ""
        private set

    @SerializedName("results")
    var results: TResult? = null
        private set

    /** [success], [results] and [messageCode] under the names most callers read (isSuccess(), getData(), getCode()). */
    val isSuccess: Boolean get() = success

    val data: TResult? get() = results

    val code: String get() = messageCode
}

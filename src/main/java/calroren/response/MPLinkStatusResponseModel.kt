package calroren.response

import com.google.gson.annotations.SerializedName

/**
 * Gson maps "balance" to an Int and "status" to a Boolean.
 */
data class MPLinkStatusResponseModel(
    @SerializedName("balance") val balance: Int,
    @SerializedName("status") val status: Boolean
)

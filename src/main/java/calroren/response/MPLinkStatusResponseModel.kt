package calroren.response

import com.google.gson.annotations.SerializedName

/**
 * Gson maps "balance" to an Int and "status" to a Boolean.
 */
data class MPLinkStatusResponseModel(
    @SerializedName("balance") val balance: Int,
    @SerializedName("status") val status: Boolean
)

/** The names the CalroRen screens and handlers use for the link, registration and user-data replies. */
typealias LinkStatusModel = MPLinkStatusResponseModel
typealias RegistrationModel = MPRegistrationResponseModel
typealias UserDataModel = MPDataUserResponseModel

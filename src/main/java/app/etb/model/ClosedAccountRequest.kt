package app.etb.model

import com.google.gson.annotations.SerializedName

/**
 * Request for creating an ETB account from a closed account.
 * @param phoneNumber => phone number as no_hp
 * @param purposeTitle => text of purpose title, sent as message
 * */
data class ClosedAccountRequest(
    @field:SerializedName("c318")
    val gcn: String,

    @field:SerializedName("98bd")
    val passcode: String,

    @field:SerializedName("6d24")
    val uuid: String,

    @field:SerializedName("no_hp")
    val phoneNumber: String,

    @field:SerializedName("message")
    val purposeTitle: String,

    @field:SerializedName("email")
    val email: String,
)

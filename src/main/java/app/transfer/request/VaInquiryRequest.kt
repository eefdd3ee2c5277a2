package app.transfer.request

import com.google.gson.annotations.SerializedName

/**
 * Body of a virtual-account inquiry (URL.VA_INQUIRY): the device id and the virtual account
 * number, under the keys TransferRepositoryImpl.inquireVa sends.
 */
data class VaInquiryRequest(
    @SerializedName("6d24")
    val uuid: String? = "",
    @SerializedName("vano")
    val vaNo: String? = ""
)

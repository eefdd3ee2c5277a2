/*
 * Request body for a QR inquiry: qrData plus c318, mobile number and customer name, all nullable.
 */
package app.qris.model

import com.google.gson.annotations.SerializedName

data class QrisInqReq(
    @SerializedName("c318")
    var c318: String? = "",
    @SerializedName("mobileNumber")
    var mobileNumber: String? = "",
    @SerializedName("qrData")
    var qrData: String? = "",
    @SerializedName("customerName")
    var customerName: String? = ""
)

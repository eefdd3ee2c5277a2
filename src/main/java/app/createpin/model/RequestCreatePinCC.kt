/*
 * Gson request body for the create-PIN call, sending the card number, expiry date and new PIN
 * under the serialized keys shown.
 */
package app.createpin.model

import com.google.gson.annotations.SerializedName

data class RequestCreatePinCC(
    @SerializedName("c318")
    val kreditGCN: String = "",
    @SerializedName("nomorkartu")
    val cardNumber: String = "",
    @SerializedName("expdt")
    val expiredDate: String = "",
    @SerializedName("bb3d")
    val newPin: String = ""
)

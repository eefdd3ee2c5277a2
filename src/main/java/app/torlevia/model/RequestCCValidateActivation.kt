/*
 * Gson body for activation validation: three strings defaulting to empty, plus a boolean flag
 * serialized as otpTakeout that defaults to false.
 */
package app.torlevia.model

import com.google.gson.annotations.SerializedName

data class RequestCCValidateActivation(
    @SerializedName("nomorkartu") private val numberCard: String = "",
    @SerializedName("tanggallahir") private val tglLahir: String = "",
    @SerializedName("6d24") private val uuidCC: String="",
    @SerializedName("otpTakeout") private val isTakeOutOTP: Boolean = false
)

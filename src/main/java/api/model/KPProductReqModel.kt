/*
 * Request body sending a phone number as no_hp alongside nik, both required.
 */
package api.model

import com.google.gson.annotations.SerializedName

data class KPProductReqModel(
    @SerializedName("no_hp") var noHp: String,
    @SerializedName("nik") var nik: String
)

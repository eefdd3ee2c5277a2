/*
 * Request body carrying contact details, device fields (manufacturer, model, os, product), an
 * instance id, a referral code and notas. All of them are nullable strings that default to empty.
 */
package api.model

import com.google.gson.annotations.SerializedName

data class Onboarding01Model(
    @SerializedName("6d24") var uuid: String? = "",
    @SerializedName("email") val email: String? = "",
    @SerializedName("instanceid") val instanceId: String? = "",
    @SerializedName("manufacturer") val manufacturer: String? = "",
    @SerializedName("model") val model: String? = "",
    @SerializedName("nomorhp") val nomorHp: String? = "",
    @SerializedName("os") val os: String? = "",
    @SerializedName("product") val product: String? = "",
    @SerializedName("referal_code") val referral: String? = "",
    @SerializedName("notas") val notas: String? = ""
)

/*
 * Maps one onboarding product entry from JSON as four nullable strings, each defaulting to empty
 * when constructed directly.
 */
package api.model

import com.google.gson.annotations.SerializedName

data class OnboardingProductModel(
    @SerializedName("code") val code: String? = "",
    @SerializedName("descen") val descen: String? = "",
    @SerializedName("descid") val descid: String? = "",
    @SerializedName("statusid") val statusid: String? = ""

)

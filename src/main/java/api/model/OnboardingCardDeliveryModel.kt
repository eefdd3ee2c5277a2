/*
 * Holds a uuid plus five mailing address fields that Gson maps to and from JSON. Only uuid is a
 * var, so it can be replaced after the address has been built, while the address parts stay fixed.
 */
package api.model

import com.google.gson.annotations.SerializedName

data class OnboardingCardDeliveryModel(
        @SerializedName("6d24")
        var uuid: String? = "",
        @SerializedName("mailing_addr")
        val mailAddress: String? = "",
        @SerializedName("mailing_city")
        val mailCity: String? = "",
        @SerializedName("mailing_district")
        val mailDistrict: String? = "",
        @SerializedName("mailing_province")
        val mailProvince: String? = "",
        @SerializedName("mailing_subdistrict")
        val mailSubDistrict: String? = "",
)

/*
 * Carries a card mailing address (street, city, district, province, subdistrict) tied to an
 * onboarding uuid, mapped by Gson from snake_case JSON names.
 */
package api.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to an empty string, and uuid alone is a var, so it can be
 * reassigned after Gson fills the object.
 */
data class KPCardDeliveryModel(
    @SerializedName("6d24")
    var uuid: String? = "",
    @SerializedName("mailing_addr")
    val mailingAddr: String? = "",
    @SerializedName("mailing_city")
    val mailingCity: String? = "",
    @SerializedName("mailing_district")
    val mailingDistrict: String? = "",
    @SerializedName("mailing_province")
    val mailingProvince: String? = "",
    @SerializedName("mailing_subdistrict")
    val mailingSubdistrict: String? = ""
) {
    override fun toString(): String {
        return "KPCardDeliveryModel(uuid=$uuid, mailAddress=$mailingAddr, mailCity=$mailingCity, mailDistrict=$mailingDistrict, mailProvince=$mailingProvince, mailSubDistrict=$mailingSubdistrict)"
    }
}

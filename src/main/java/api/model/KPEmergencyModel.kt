/*
 * Carries two emergency contacts, each with a name, number and relation, as JSON fields mapped by
 * Gson.
 */
package api.model

import com.google.gson.annotations.SerializedName

/**
 * The six contact fields have no defaults and must always be given; uuid alone is mutable.
 */
data class KPEmergencyModel(
    @SerializedName("d54b") val otpSession: String? = null,
    @SerializedName("emergency_contact_number") val emergencyContactNumber: String,
    @SerializedName("emergency_contact_number_2") val emergencyContactNumber2: String,
    @SerializedName("emergency_contact_relation_2") val emergencyContactRelation2: String,
    @SerializedName("emergency_contact_relation") val emergencyContactRelation: String,
    @SerializedName("emergency_contact_name_2") val emergencyContactName2: String,
    @SerializedName("6d24") var uuid: String? = "",
    @SerializedName("emergency_contact_name") val emergencyContactName: String

)

/*
 * Request body for a VKYC call. It carries a client's identity details, an id number, an address,
 * two photo strings, a return URL and a preferred language.
 */
package api.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is a nullable string defaulting to empty, so a field the caller leaves out is still
 * serialized as an empty string rather than dropped.
 */
data class VKYCRequest(
    @SerializedName("clientId") val clientId: String? = "",
    @SerializedName("clientName") val clientName: String? = "",
    @SerializedName("gender") val gender: String? = "",
    @SerializedName("birthdate") val birthdate: String? = "",
    @SerializedName("fatherName") val fatherName: String? = "",
    @SerializedName("placeOfBirth") val placeOfBirth: String? = "",
    @SerializedName("id1") val id1: String? = "",
    @SerializedName("address") val address: String? = "",
    @SerializedName("photo1") val photo1: String? = "",
    @SerializedName("photo2") val photo2: String? = "",
    @SerializedName("returnUrl") val returnUrl: String? = "",
    @SerializedName("languagePreferred") val languagePreferred: String? = ""
)

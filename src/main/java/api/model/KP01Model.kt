/*
 * Gson-mapped record of referral, product, device and contact fields for serialization.
 */
package api.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is required and non-null; uuid is written under key 6d24, the same key
 * OnboardingCredModel uses.
 */
data class KP01Model(

    @SerializedName("referal_code")
    val referalCode: String,

    @SerializedName("product")
    val product: String,

    @SerializedName("instanceid")
    val instanceid: String,

    @SerializedName("os")
    val os: String,

    @SerializedName("6d24")
    val uuid: String,

    @SerializedName("model")
    val model: String,

    @SerializedName("nomorhp")
    val nomorhp: String,

    @SerializedName("email")
    val email: String,

    @SerializedName("manufacturer")
    val manufacturer: String

    )

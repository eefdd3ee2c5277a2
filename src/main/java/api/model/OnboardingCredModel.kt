/*
 * Onboarding credentials plus KTP and selfie image strings; pin, uuid and passcode use JSON keys
 * unlike their names, and only uuid is reassignable.
 */
package api.model

import com.google.gson.annotations.SerializedName

data class OnboardingCredModel(

    @SerializedName("67ae")
    val pin: String? = "",

    @SerializedName("6d24")
    var uuid: String? = "",

    @SerializedName("98bd")
    val passcode: String? = "",

    @SerializedName("ktp_image")
    val ktp:String? ="",

    @SerializedName("selfie_image")
    val selfie:String? =""

)

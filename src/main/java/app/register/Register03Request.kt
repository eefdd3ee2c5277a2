/*
 * Carries this register step's OTP session, instance id, page, passcode and PIN.
 */
package app.register

import com.google.gson.annotations.SerializedName

/**
 * passcode and pin are var so they can be set after construction; the other fields are private and
 * fixed.
 */
data class Register03Request(

        @SerializedName("d54b")
        private val otpSession: String? = null,

        @SerializedName("instanceid")
        private val instanceid: String? = null,

        @SerializedName("98bd")
        var passcode: String? = null,

        @SerializedName("page")
        private val page: String? = null,

        @SerializedName("67ae")
        var pin: String? = null
)

/*
 * Phone-step payload whose session is nullable and defaults to null.
 */
package app.forgot.pin.request

import com.google.gson.annotations.SerializedName

data class ForgotPinInputPhoneModel(
    @SerializedName("d54b") val session: String? = null
)

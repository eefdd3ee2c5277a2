/*
 * Login request body whose two fields are serialized under short coded keys.
 */
package app.version.model

import com.google.gson.annotations.SerializedName

data class LoginRequest(

    @field:SerializedName("6d24")
    val uuid: String? = null,

    @field:SerializedName("98bd")
    val passcode: String? = null
)

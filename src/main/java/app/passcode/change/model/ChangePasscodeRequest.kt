/*
 * Gson body of the passcode change call: each field is written under a fixed JSON key and defaults
 * to an empty string.
 */
package app.passcode.change.model

import com.google.gson.annotations.SerializedName

internal class ChangePasscodeRequest(
    @SerializedName("98bd")
    val oldPasscode: String? = "",
    @SerializedName("2d27")
    val newPasscode: String? = "",
    @SerializedName("nohp")
    val noHp: String? = "",
    @SerializedName("6d24")
    val uuid: String? = ""
)

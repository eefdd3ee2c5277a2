/*
 * Combines a card number, device uuid, passcode, phone number and email into one body for
 * serialization. uuid and phoneNumber are public so callers can read them back, while the other
 * three stay private and are seen only by reflection and this class's overrides.
 */
package app.register

import com.google.gson.annotations.SerializedName

class ActivationPasscodeRequest(
    @field:SerializedName("nomorkartu")
    private val cardNumber: String? = null,
    @field:SerializedName("6d24")
    val uuid: String? = null,
    @field:SerializedName("98bd")
    private val passcode: String? = null,
    @field:SerializedName("nomorhp")
    val phoneNumber: String? = null,
    @field:SerializedName("email")
    private val email: String? = null,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActivationPasscodeRequest) return false

        if (cardNumber != other.cardNumber) return false
        if (uuid != other.uuid) return false
        if (passcode != other.passcode) return false
        if (phoneNumber != other.phoneNumber) return false
        if (email != other.email) return false

        return true
    }

    /**
     * Each step multiplies by 31 and adds the next field's hash, a null giving 0; with only email
     * "a" set the result is 97, and with only phoneNumber "a" it is 97*31 = 3007.
     */
    override fun hashCode(): Int {
        var c: Int
        c = cardNumber.hashCode()
        c = c * 31 + uuid.hashCode()
        c = c * 31 + passcode.hashCode()
        c = c * 31 + phoneNumber.hashCode()
        c = c * 31 + email.hashCode()
        return c
    }

    override fun toString(): String {
        var x = "ActivationPasscodeRequest("

        x += "nomorkartu"; x += "="; x += cardNumber.toString(); x += ", "
        x += "uuid"; x += "="; x += uuid.toString(); x += ", "
        x += "passcode"; x += "="; x += passcode.toString(); x += ", "
        x += "nomorhp"; x += "="; x += phoneNumber.toString(); x += ", "
        x += "email"; x += "="; x += email.toString(); x += ""

        x += ')'
        return x
    }
}

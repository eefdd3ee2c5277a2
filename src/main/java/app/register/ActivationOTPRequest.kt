/*
 * Carries an OTP, its session and device details (product, instance id, os, model, uuid,
 * manufacturer) to serialization. Every property is private and immutable, so once constructed the
 * values are read only by reflection and by this class's equals, hashCode and toString.
 */
package app.register

import com.google.gson.annotations.SerializedName

class ActivationOTPRequest(
    @field:SerializedName("d54b")
    private val otpSession: String? = null,
    @field:SerializedName("product")
    private val product: String? = null,
    @field:SerializedName("instanceid")
    private val instanceId: String? = null,
    @field:SerializedName("os")
    private val os: String? = null,
    @field:SerializedName("f916")
    private val otp: String? = null,
    @field:SerializedName("model")
    private val model: String? = null,
    @field:SerializedName("6d24")
    private val uuid: String? = null,
    @field:SerializedName("manufacturer")
    private val manufacturer: String? = null,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActivationOTPRequest) return false

        if (otpSession != other.otpSession) return false
        if (product != other.product) return false
        if (instanceId != other.instanceId) return false
        if (os != other.os) return false
        if (otp != other.otp) return false
        if (model != other.model) return false
        if (uuid != other.uuid) return false
        if (manufacturer != other.manufacturer) return false

        return true
    }

    override fun hashCode(): Int {
        var c: Int
        // Each step multiplies by 31 and adds the next field's hash, a null adding 0; with only
        // manufacturer "a" (97) set the result is 97, because every earlier term is 0.
        c = otpSession.hashCode()
        c = c * 31 + product.hashCode()
        c = c * 31 + instanceId.hashCode()
        c = c * 31 + os.hashCode()
        c = c * 31 + otp.hashCode()
        c = c * 31 + model.hashCode()
        c = c * 31 + uuid.hashCode()
        c = c * 31 + manufacturer.hashCode()
        return c
    }

    override fun toString(): String {
        // A null property prints as null, since Kotlin's toString on a null reference returns that
        // text.
        var x = "ActivationOTPRequest("

        x += "otpSession"; x += "="; x += otpSession.toString(); x += ", "
        x += "product"; x += "="; x += product.toString(); x += ", "
        x += "instanceid"; x += "="; x += instanceId.toString(); x += ", "
        x += "os"; x += "="; x += os.toString(); x += ", "
        x += "otp"; x += "="; x += otp.toString(); x += ", "
        x += "model"; x += "="; x += model.toString(); x += ", "
        x += "uuid"; x += "="; x += uuid.toString(); x += ", "
        x += "manufacturer"; x += "="; x += manufacturer.toString(); x += ""

        x += ')'
        return x
    }
}

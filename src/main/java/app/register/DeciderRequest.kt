/*
 * Gathers product, device details, card number, uuid, phone number, birth date, email and a page
 * value into one body for serialization. Only birthDate is a var, so it is the one field that can
 * change after construction; it is publicly readable along with cardNumber, uuid, phoneNumber and
 * email. The remaining fields are private and leave the object only through serialization and the
 * overrides.
 */
package app.register

import com.google.gson.annotations.SerializedName

/**
 * With Gson's default settings null properties are left out of the output, while page's "" default
 * is written as an empty string.
 */
class DeciderRequest(
    @field:SerializedName("product")
    private val product: String? = null,
    @field:SerializedName("os")
    private val os: String? = null,
    @field:SerializedName("nomorkartu")
    val cardNumber: String? = null,
    @field:SerializedName("model")
    private val model: String? = null,
    @field:SerializedName("6d24")
    val uuid: String? = null,
    @field:SerializedName("nomorhp")
    val phoneNumber: String? = null,
    @field:SerializedName("tanggallahir")
    var birthDate: String? = null,
    @field:SerializedName("email")
    val email: String? = null,
    @field:SerializedName("manufacturer")
    private val manufacturer: String? = null,
    @field:SerializedName("page")
    private val page: String? = "",
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeciderRequest) return false

        if (product != other.product) return false
        if (os != other.os) return false
        if (cardNumber != other.cardNumber) return false
        if (model != other.model) return false
        if (uuid != other.uuid) return false
        if (phoneNumber != other.phoneNumber) return false
        if (birthDate != other.birthDate) return false
        if (email != other.email) return false
        if (manufacturer != other.manufacturer) return false
        if (page != other.page) return false

        return true
    }

    override fun hashCode(): Int {
        var c: Int
        c = product.hashCode()
        c = c * 31 + os.hashCode()
        c = c * 31 + cardNumber.hashCode()
        c = c * 31 + model.hashCode()
        c = c * 31 + uuid.hashCode()
        c = c * 31 + phoneNumber.hashCode()
        c = c * 31 + birthDate.hashCode()
        c = c * 31 + email.hashCode()
        c = c * 31 + manufacturer.hashCode()
        // page defaults to "" rather than null, and both hash to 0, so a request with page "" and
        // one with page null share a hash while equals still tells them apart.
        c = c * 31 + page.hashCode()
        return c
    }

    override fun toString(): String {
        var x = "DeciderRequest("

        x += "product"; x += "="; x += product.toString(); x += ", "
        x += "os"; x += "="; x += os.toString(); x += ", "
        x += "nomorkartu"; x += "="; x += cardNumber.toString(); x += ", "
        x += "model"; x += "="; x += model.toString(); x += ", "
        x += "uuid"; x += "="; x += uuid.toString(); x += ", "
        x += "nomorhp"; x += "="; x += phoneNumber.toString(); x += ", "
        x += "tanggallahir"; x += "="; x += birthDate.toString(); x += ", "
        x += "email"; x += "="; x += email.toString(); x += ", "
        x += "manufacturer"; x += "="; x += manufacturer.toString(); x += ", "
        x += "page"; x += "="; x += page.toString(); x += ""

        x += ')'
        return x
    }
}

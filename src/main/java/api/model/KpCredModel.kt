/*
 * Carries ktp_image and selfie_image together with uuid, passcode and pin in a Gson-mapped form.
 * The last three are written under the short keys in their annotations rather than under their
 * property names. All five are non-null constructor parameters. equals, hashCode and toString each
 * use all five in the same order, so equal instances hash and print alike.
 */
package api.model

import com.google.gson.annotations.SerializedName

class KpCredModel(
    @SerializedName(value = "ktp_image")
    private val ktpImage: String,

    @SerializedName(value = "6d24")
    private var uuid: String,

    @SerializedName(value = "98bd")
    private val passcode: String,

    @SerializedName(value = "selfie_image")
    private val selfieImage: String,

    @SerializedName(value = "67ae")
    private val pin: String,
) {
    /**
     * Two instances are equal only when all five strings match by content. The is check also
     * rejects null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KpCredModel) return false

        if (ktpImage != other.ktpImage) return false
        if (uuid != other.uuid) return false
        if (passcode != other.passcode) return false
        if (selfieImage != other.selfieImage) return false
        if (pin != other.pin) return false

        return true
    }

    /**
     * Combines the five string hashes with the 31 multiplier, in the same order as equals, so
     * equal instances hash alike; Int overflow wraps.
     */
    override fun hashCode(): Int {
        var result = ktpImage.hashCode()
        result = 31 * result + uuid.hashCode()
        result = 31 * result + passcode.hashCode()
        result = 31 * result + selfieImage.hashCode()
        result = 31 * result + pin.hashCode()
        return result
    }

    override fun toString(): String {
        return StringBuilder()
            .append("KPCredModel(")
            .append("ktpImage=").append(ktpImage).append(", ")
            .append("uuid=").append(uuid).append(", ")
            .append("passcode=").append(passcode).append(", ")
            .append("selfieImage=").append(selfieImage).append(", ")
            .append("pin=").append(pin)
            .append(")")
            .toString()
    }

}

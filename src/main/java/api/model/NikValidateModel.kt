/*
 * Maps eight private constructor parameters to the JSON keys in their annotations; dob and pob
 * read from birthdate and birthplace, and uuid from a short key. Because every parameter has a
 * default, Kotlin also emits a no-argument constructor, so Gson can create an instance and keep
 * the defaults for keys the JSON lacks. equals, hashCode and toString use all eight fields in one
 * order.
 */
package api.model

import com.google.gson.annotations.SerializedName

class NikValidateModel(
    @SerializedName(value = "6d24")
    private var uuid: String? = "",

    @SerializedName(value = "birthdate")
    private val dob: String? = "",

    @SerializedName(value = "birthplace")
    private val pob: String? = "",

    @SerializedName(value = "ktp_image")
    private val ktpImage: String? = "",

    @SerializedName(value = "name")
    private val name: String? = "",

    @SerializedName(value = "nik")
    private val nik: String? = "",

    @SerializedName(value = "selfie_image")
    private val selfieImage: String? = "",

    @SerializedName(value = "liveness_counter")
    private val livenessCounter: Int = 0,
) {
    /**
     * The String fields are nullable and compare by content, with null equal only to null, so an
     * explicit null differs from the default value. livenessCounter compares as an Int.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NikValidateModel) return false

        if (uuid != other.uuid) return false
        if (dob != other.dob) return false
        if (pob != other.pob) return false
        if (ktpImage != other.ktpImage) return false
        if (name != other.name) return false
        if (nik != other.nik) return false
        if (selfieImage != other.selfieImage) return false
        if (livenessCounter != other.livenessCounter) return false

        return true
    }

    /**
     * Uses the same 31-step fold over the same eight fields as equals. A null String contributes
     * 0, and livenessCounter is added as is. With every String null and livenessCounter 3, each
     * earlier step yields 0 and the result is 3.
     */
    override fun hashCode(): Int {
        var result = uuid?.hashCode() ?: 0
        result = 31 * result + (dob?.hashCode() ?: 0)
        result = 31 * result + (pob?.hashCode() ?: 0)
        result = 31 * result + (ktpImage?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (nik?.hashCode() ?: 0)
        result = 31 * result + (selfieImage?.hashCode() ?: 0)
        result = 31 * result + livenessCounter
        return result
    }

    /**
     * Starts with "NIKValidateModel(" and labels the images ktp and selfie rather than using their
     * property names.
     */
    override fun toString(): String {
        return StringBuilder()
            .append("NIKValidateModel").append("(")
            .append("uuid=").append(uuid).append(", ")
            .append("dob=").append(dob).append(", ")
            .append("pob=").append(pob).append(", ")
            .append("ktp=").append(ktpImage).append(", ")
            .append("name=").append(name).append(", ")
            .append("nik=").append(nik).append(", ")
            .append("selfie=").append(selfieImage).append(", ")
            .append("livenessCounter=").append(livenessCounter)
            .append(")")
            .toString()
    }

}

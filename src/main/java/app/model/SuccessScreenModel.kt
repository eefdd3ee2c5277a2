/*
 * Carries four optional texts for a success screen and moves them between Android components as a
 * Parcelable. writeToParcel writes the strings in constructor order, and CREATOR.createFromParcel
 * reads them back in that same order, so both must change together. Every field may be null, and
 * equals and hashCode treat two nulls as equal.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

class SuccessScreenModel(
    val productNameTitle: String?,
    val nominalTitle: String?,
    val successTitle: String?,
    val successBody: String?
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is SuccessScreenModel -> false
            productNameTitle != other.productNameTitle -> false
            nominalTitle != other.nominalTitle -> false
            successTitle != other.successTitle -> false
            successBody != other.successBody -> false
            else -> true
        }
    }

    /**
     * A null field contributes 0, so an instance with all four fields null hashes to 0.
     */
    override fun hashCode(): Int {
        val i = (productNameTitle?.hashCode() ?: 0) * 31
        val i1 = (i + (nominalTitle?.hashCode() ?: 0)) * 31
        val i2 = (i1 + (successTitle?.hashCode() ?: 0)) * 31
        return i2 + (successBody?.hashCode() ?: 0)
    }

    override fun toString(): String {
        val sb = StringBuilder("SuccessScreenModel(")
            .append("productNameTitle=").append(productNameTitle).append(", ")
            .append("nominalTitle=").append(nominalTitle).append(", ")
            .append("successTitle=").append(successTitle).append(", ")
            .append("successBody=").append(successBody)
            .append(')')
        return sb.toString()
    }

    /**
     * Naming the companion object CREATOR gives the class the static CREATOR field that Parcelable
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<SuccessScreenModel> {
        override fun newArray(size: Int): Array<SuccessScreenModel?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): SuccessScreenModel {
            // There is no non-null assertion, so a null written by writeToParcel reads back as
            // null.
            val productNameTitle = parcel.readString()
            val nominalTitle = parcel.readString()
            val successTitle = parcel.readString()
            val successBody = parcel.readString()
            return SuccessScreenModel(productNameTitle, nominalTitle, successTitle, successBody)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productNameTitle)
        parcel.writeString(nominalTitle)
        parcel.writeString(successTitle)
        parcel.writeString(successBody)
    }
}

/*
 * Carries an option as a code and title plus a lookup code and lookup title that default to empty
 * strings, and moves it between Android components as a Parcelable. writeToParcel writes the four
 * strings in a fixed order, and GeneralOptionCreator.createFromParcel reads them back in that same
 * order, so the two must change together. equals and hashCode both use all four fields.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

class GeneralOptionModel(
    val code: String,
    val title: String,
    val lookupCode: String = "",
    val lookupTitle: String = ""
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is GeneralOptionModel -> false
            code != other.code -> false
            title != other.title -> false
            lookupCode != other.lookupCode -> false
            lookupTitle != other.lookupTitle -> false
            else -> true
        }
    }

    /**
     * Folds the field hashes as ((code*31 + title)*31 + lookupCode)*31 + lookupTitle; with hashes
     * 1, 2, 0 and 0 that is ((31 + 2)*31 + 0)*31 + 0 = 31713.
     */
    override fun hashCode(): Int {
        val i = code.hashCode() * 31
        val x = (i + title.hashCode()) * 31
        val x1 = (x + lookupCode.hashCode()) * 31
        return lookupTitle.hashCode() + x1
    }

    override fun toString(): String {
        val sb = StringBuilder("GeneralOptionModel(")
            .append("code=").append(code).append(", ")
            .append("title=").append(title).append(", ")
            .append("lookupCode=").append(lookupCode).append(", ")
            .append("lookupTitle=").append(lookupTitle)
            .append(')')
        return sb.toString()
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GeneralOptionModel> = GeneralOptionCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(code)
        out.writeString(title)
        out.writeString(lookupCode)
        out.writeString(lookupTitle)
    }

    class GeneralOptionCreator : Parcelable.Creator<GeneralOptionModel> {
        override fun newArray(size: Int): Array<GeneralOptionModel?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): GeneralOptionModel {
            // Reads must follow the write order of writeToParcel; each !! throws if a string comes
            // back null.
            val code = parcel.readString()!!
            val title = parcel.readString()!!
            val lookupCode = parcel.readString()!!
            val lookupTitle = parcel.readString()!!
            return GeneralOptionModel(code, title, lookupCode, lookupTitle)
        }

    }
}

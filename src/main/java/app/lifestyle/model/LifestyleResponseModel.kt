/*
 * Holds one lifestyle entry read by Gson from snake_case JSON keys and makes it Parcelable so it
 * can be passed between Android components. The Parcel constructor reads fields in exactly the
 * order writeToParcel writes them: code, then the three nullable ints, then the four strings. A
 * change on one side must be mirrored on the other, and TncClassModel embeds this same layout
 * inside its own parcel.
 */
package app.lifestyle.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LifestyleResponseModel(
        @SerializedName("code") val code: String?,
        @SerializedName("id") val id: Int?,
        @SerializedName("priority") val priority: Int?,
        @SerializedName("status_id") val statusId: Int?,
        @SerializedName("title_en") val titleEn: String?,
        @SerializedName("title_id") val titleId: String?,
        @SerializedName("url_icon") val urlIcon: String?,
        @SerializedName("url_redirect") val urlRedirect: String?
): Parcelable{
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LifestyleResponseModel> = object : Parcelable.Creator<LifestyleResponseModel> {
            override fun createFromParcel(source: Parcel): LifestyleResponseModel = LifestyleResponseModel(source)
            override fun newArray(size: Int): Array<LifestyleResponseModel?> = arrayOfNulls(size)
        }
    }

    /**
     * Each nullable int consumes a flag first: an id of 5 is read as 1 and then 5, while a null id
     * consumes only a single 0.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
    )

    // Nullable numbers are written as a 0/1 presence flag, followed by the value when present
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(code)
        if (id == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(id)
        }
        if (priority == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(priority)
        }
        if (statusId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(statusId)
        }
        writeString(titleEn)
        writeString(titleId)
        writeString(urlIcon)
        writeString(urlRedirect)
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents() = 0
}

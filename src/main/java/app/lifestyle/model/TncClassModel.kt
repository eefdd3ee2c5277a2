/*
 * Bundles a LifestyleResponseModel with description strings, optional image ids, a button label
 * and a title flag into one Parcelable. Its parcel begins with the nested model's own layout,
 * written by calling that model's writeToParcel and read back through its CREATOR, with no length
 * prefix between them. The remaining fields follow in declaration order.
 */
package app.lifestyle.model

import android.os.Parcel
import android.os.Parcelable

data class TncClassModel(
        val lifestyleResponseModel: LifestyleResponseModel,
        val firstDescription: String?,
        val imageFirstDescription: Int?,
        val secondDescription: String?,
        val additionalInformation: String?,
        val buttonText: String?,
        val isTitleImage: Boolean?,
        val imageTitleId: Int?

): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TncClassModel> = object : Parcelable.Creator<TncClassModel> {
            override fun createFromParcel(source: Parcel): TncClassModel = TncClassModel(source)
            override fun newArray(size: Int): Array<TncClassModel?> = arrayOfNulls(size)
        }
    }

    /**
     * The Boolean travels as two ints: false is written as 1 and then 0, and it reads back as
     * false because the second int is 0. A null value writes a single 0.
     */
    constructor(parcel: Parcel) : this(
            LifestyleResponseModel.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
            if (parcel.readInt() == 0) null else parcel.readInt()
    )

    // Nullable values are written as a 0/1 presence flag, followed by the value when present
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // The nested model must come first to match the constructor's read order. Moving it would
        // shift every later field.
        lifestyleResponseModel.writeToParcel(this, flags)
        writeString(firstDescription)
        if (imageFirstDescription == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(imageFirstDescription)
        }
        writeString(secondDescription)
        writeString(additionalInformation)
        writeString(buttonText)
        if (isTitleImage == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (isTitleImage) 1 else 0)
        }
        if (imageTitleId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(imageTitleId)
        }
    }

    override fun describeContents() = 0
}

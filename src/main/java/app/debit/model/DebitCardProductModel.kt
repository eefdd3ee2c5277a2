/*
 * Parcelable card product with code, type, cost, description, title and image URL; the writer and
 * the creator share one field order.
 */
package app.debit.model

import android.os.Parcel
import android.os.Parcelable

data class DebitCardProductModel(
        val codeCard : String,
        val typeCard : String?,
        val costCard : Long?,
        val description : String?,
        val title : String?,
        val urlImage: String?
                                ) : Parcelable {
    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<DebitCardProductModel> = DebitCardProductModelCreator()
    }


    class  DebitCardProductModelCreator : Parcelable.Creator<DebitCardProductModel> {
        override fun createFromParcel(p: Parcel): DebitCardProductModel {
            // The int before cost is a presence flag: 0 means null, and the long is read only when
            // the flag is nonzero, e.g. cost 50000 travels as 1 then 50000. codeCard is non-null,
            // so parcels from writeToParcel never hit the !! on it.
            return DebitCardProductModel(p.readString()!!,p.readString(), if (p.readInt() == 0) null else p.readLong() ,p.readString(),
                    p.readString(),p.readString())
        }

        override fun newArray(size: Int): Array<DebitCardProductModel?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(codeCard)
        dest.writeString(typeCard)
        if (costCard == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeLong(costCard)
        }
        dest.writeString(description)
        dest.writeString(title)
        dest.writeString(urlImage)
    }
}

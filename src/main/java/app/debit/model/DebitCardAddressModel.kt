/*
 * Carries one debit card address, with an id and a display title for each region level, between
 * Android components through Parcelable. writeToParcel puts one int followed by thirteen nullable
 * strings, and the creator reads them back in exactly that order. The two sides must therefore
 * change together, or fields will shift into the wrong properties.
 */
package app.debit.model

import android.os.Parcel
import android.os.Parcelable

data class DebitCardAddressModel(
        val rowId: Int,
        val address : String?,
        val addressProvinceId : String?,
        val addressCityId : String?,
        val addressDistrictId : String?,
        val addressSubDistrictId : String?,
        val addressLabel : String?,
        val titleProvince : String?,
        val titleCity : String?,
        val titleDistrict : String?,
        val titleSubDistrict : String?,
        val postalCode : String?,
        val addressRw : String?,
        val addressRt: String?
                           ) : Parcelable {

    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<DebitCardAddressModel> = DebitCardAddressModelCreator()
    }

    class DebitCardAddressModelCreator : Parcelable.Creator<DebitCardAddressModel>{
        override fun createFromParcel(parcel: Parcel): DebitCardAddressModel {
            // Kotlin evaluates arguments left to right, so each readString fills the parameter in
            // the same position that writeToParcel wrote it.
            return DebitCardAddressModel(parcel.readInt()
                ,parcel.readString(),parcel.readString(),parcel.readString(),parcel.readString(),parcel.readString()
            ,parcel.readString(),parcel.readString(),parcel.readString(),parcel.readString(),parcel.readString(),
                parcel.readString(),parcel.readString(),parcel.readString())
        }

        override fun newArray(size: Int): Array<DebitCardAddressModel?> {
            return arrayOfNulls<DebitCardAddressModel>(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Null strings are written as null markers and read back as null, so these fields need no
     * separate presence flag.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(rowId)
        dest.writeString(address)
        dest.writeString(addressProvinceId)
        dest.writeString(addressCityId)
        dest.writeString(addressDistrictId)
        dest.writeString(addressSubDistrictId)
        dest.writeString(addressLabel)
        dest.writeString(titleProvince)
        dest.writeString(titleCity)
        dest.writeString(titleDistrict)
        dest.writeString(titleSubDistrict)
        dest.writeString(postalCode)
        dest.writeString(addressRw)
        dest.writeString(addressRt)
    }
}

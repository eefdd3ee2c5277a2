/*
 * Carries the display titles of an address's province, city, district and subdistrict, and travels
 * between Android components as a Parcelable.
 */
package app.debitcard.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DebitCardAddressAdditional(
        @field:SerializedName("title_province") val titleProvince: String?,
        @field:SerializedName("title_city") val titleCity: String?,
        @field:SerializedName("title_district") val titleDistrict: String?,
        @field:SerializedName("title_subdistrict") val titleSubDistrict: String?
) : Parcelable {

    /**
     * Writes the four titles in a fixed order, and createFromParcel must read them back in the
     * same order. Reordering either side swaps the fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(titleProvince)
        parcel.writeString(titleCity)
        parcel.writeString(titleDistrict)
        parcel.writeString(titleSubDistrict)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<DebitCardAddressAdditional> {
        override fun createFromParcel(parcel: Parcel): DebitCardAddressAdditional {
            return DebitCardAddressAdditional(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<DebitCardAddressAdditional?> {
            return arrayOfNulls(size)
        }
    }
}

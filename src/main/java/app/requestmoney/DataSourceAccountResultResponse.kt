/*
 * Carries an account product name and total balance read by Gson, and implements Parcelable by
 * hand so an instance can travel in a Bundle or Intent.
 */
package app.requestmoney

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DataSourceAccountResultResponse(
    @SerializedName("acc_prod_name")
    val accProdName: String? = null,
    @SerializedName("total_balance")
    val totalBalance: String? = null
): Parcelable {
    /**
     * Reads the strings in the same order writeToParcel writes them; changing only one order swaps
     * the two values.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accProdName)
        parcel.writeString(totalBalance)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DataSourceAccountResultResponse> {
        override fun createFromParcel(parcel: Parcel): DataSourceAccountResultResponse {
            return DataSourceAccountResultResponse(parcel)
        }

        /**
         * Gives an array of nulls of the requested size for the platform to fill.
         */
        override fun newArray(size: Int): Array<DataSourceAccountResultResponse?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds three nullable strings and makes them Parcelable by hand, writing and reading them in one
 * fixed order.
 */
package com.elvera.mbanking.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SuccessNonPaymentModel(
        val successTitle: String?,
        val successBody: String?,
        val successBtnText: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(successTitle)
        parcel.writeString(successBody)
        parcel.writeString(successBtnText)
    }

    companion object CREATOR : Parcelable.Creator<SuccessNonPaymentModel> {
        /**
         * Fields are read back in the order writeToParcel wrote them: title, body, button text.
         * Changing only one of the two orders would shift values between fields.
         */
        override fun createFromParcel(p: Parcel) = SuccessNonPaymentModel(
            p.readString(),
            p.readString(),
            p.readString()
        )

        override fun newArray(p: Int) = arrayOfNulls<SuccessNonPaymentModel>(p)
    }
}

/*
 * Holds the server reply to creating an ETB account from a closed account. Gson fills it using the
 * serialized names, and it is made Parcelable by hand so Android components can pass it between
 * each other. All seven fields are nullable strings, and the parcel format is simply those strings
 * in declaration order.
 */
package app.etb.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Response of creating an ETB account from a closed account.
 * @param accountNumber => the account number
 * @param cardNumber => the card number
 * @param purposeTitle => text of purpose title, received as message
 *  */
data class ClosedAccountResponse(
    @field:SerializedName("account_number")
	val accountNumber: String?,

    @field:SerializedName("card_number")
    val cardNumber: String?,

    @field:SerializedName("createdAt")
    val createdAt: String?,

    @field:SerializedName("message")
    val purposeTitle: String?,

    @field:SerializedName("363a")
    val sessionKey: String?,

    @field:SerializedName("cust_name")
    val customerName: String?,

    @field:SerializedName("email")
    val email: String?,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ClosedAccountResponse> {
            // Reads the seven strings in the exact order writeToParcel writes them; any mismatch
            // would shift values into the wrong fields. A null that was written comes back as
            // null.
            override fun createFromParcel(parcel: Parcel): ClosedAccountResponse =
                ClosedAccountResponse(
                    parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readString()
                )

            override fun newArray(size: Int): Array<ClosedAccountResponse?> = arrayOfNulls(size)
        }
    }

    /**
     * Returns zero because the parcel holds only strings and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(accountNumber)
        out.writeString(cardNumber)
        out.writeString(createdAt)
        out.writeString(purposeTitle)
        out.writeString(sessionKey)
        out.writeString(customerName)
        out.writeString(email)
    }
}

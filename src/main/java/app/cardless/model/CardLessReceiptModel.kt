/*
 * Holds a cardless transaction receipt so it can cross Android component boundaries as a
 * Parcelable. writeToParcel writes the ten fields in constructor order and the nested creator
 * reads them back in that same order, so both must change together. Equality, hashing and toString
 * cover all ten fields.
 */
package app.cardless.model

import android.os.Parcel
import android.os.Parcelable

class CardLessReceiptModel(
    val status: String, val cardLessType: String?,
    val trxDate: String?, val accountNumber: String?,
    val accountName: String?, val token: String?,
    val expiredDate: String?, val amount: String?,
    val adminFee: String?, val transactionId: String?
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CardLessReceiptModel> = CardLessReceiptCreator()
    }

    override fun describeContents() = 0

    /**
     * The write order here must match the read order in createFromParcel; a null string is written
     * as null and read back as null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = out.run {

        writeString(this@CardLessReceiptModel.status)
        writeString(this@CardLessReceiptModel.cardLessType)
        writeString(this@CardLessReceiptModel.trxDate)
        writeString(this@CardLessReceiptModel.accountNumber)
        writeString(this@CardLessReceiptModel.accountName)
        writeString(this@CardLessReceiptModel.token)
        writeString(this@CardLessReceiptModel.expiredDate)
        writeString(this@CardLessReceiptModel.amount)
        writeString(this@CardLessReceiptModel.adminFee)
        writeString(this@CardLessReceiptModel.transactionId)

    }

    override fun toString() = "CardLessReceiptModel(status=${this.status}, " +
        "cardLessType=${this.cardLessType}, trxDate=${this.trxDate}, " +
        "accountNumber=${this.accountNumber}, accountName=${this.accountName}, " +
        "token=${this.token}, expiredDate=${this.expiredDate}, " +
        "amount=${this.amount}, adminFee=${this.adminFee}, " +
        "transactionId=${this.transactionId})"

    /**
     * Folds each field with multiplier 31, using 0 for a null nullable field; status is non-null
     * so it is hashed directly, and the result must stay consistent with equals over the same ten
     * fields.
     */
    override fun hashCode() = (((((((((((((((((
        this.status.hashCode() * 31) + (this.cardLessType?.hashCode() ?: 0)) * 31) +
        (this.trxDate?.hashCode() ?: 0)) * 31) + (this.accountNumber?.hashCode() ?: 0)) * 31) +
        (this.accountName?.hashCode() ?: 0)) * 31) + (this.token?.hashCode() ?: 0)) * 31) +
        (this.expiredDate?.hashCode() ?: 0)) * 31) + (this.amount?.hashCode() ?: 0)) * 31) +
        (this.adminFee?.hashCode() ?: 0)) * 31) + (this.transactionId?.hashCode() ?: 0)

    override fun equals(other: Any?) = when {
        this === other -> true
        other !is CardLessReceiptModel -> false
        this.status != other.status -> false
        this.cardLessType != other.cardLessType -> false
        this.trxDate != other.trxDate -> false
        this.accountNumber != other.accountNumber -> false
        this.accountName != other.accountName -> false
        this.token != other.token -> false
        this.expiredDate != other.expiredDate -> false
        this.amount != other.amount -> false
        this.adminFee != other.adminFee -> false
        this.transactionId != other.transactionId -> false
        else -> true
    }

     class CardLessReceiptCreator : Parcelable.Creator<CardLessReceiptModel> {

        override fun newArray(size: Int) = arrayOfNulls<CardLessReceiptModel>(size)

        override fun createFromParcel(parcel: Parcel) = parcel.run {

            // The first string is cast to String, so a parcel whose status slot holds null throws
            // here instead of producing a receipt.
            CardLessReceiptModel(
                readString() as String,
                readString(),
                readString(),
                readString(),
                readString(),
                readString(),
                readString(),
                readString(),
                readString(),
                readString()
            )

        }

    }
}

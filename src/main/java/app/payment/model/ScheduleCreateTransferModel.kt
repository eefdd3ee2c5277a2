/*
 * Holds the details of a scheduled transfer and makes them Parcelable: the schedule id, recurrence
 * day, end date, last status and an optional nested detail item. writeToParcel and the Creator
 * must keep the same field order. Nullable Boolean, Int and nested values are each preceded by a
 * 0/1 presence int. The two format methods turn the stored end-date string into display text using
 * input and output patterns from DateFormats. When the string can't be parsed, they record the
 * error and return the raw text.
 */
package app.payment.model

import android.os.Parcel
import android.os.Parcelable
import app.util3.AppHelper
import app.util3.DateFormats
import java.text.ParseException
import java.text.SimpleDateFormat

/**
 * Most properties have no default and must be passed explicitly. Only everydate, trxtype and
 * favorite can be left out.
 */
data class ScheduleCreateTransferModel(
    val success: Boolean?,
    val message: String?,
    val messageCode: String?,
    val sourcemsg: String?,
    val trxno: String?,
    val beneficiaryname: String?,
    val everydate: Int? = null,
    val trxtime: String?,
    val sourceaccname: String?,
    val laststatusmsg: String?,
    val trxdate: String?,
    val beneficiarybank: String?,
    val trxfeetype: String?,
    val sourceaccno: String?,
    val beneficiarybic: String?,
    val enddate: String?,
    val beneficiaryresident: String?,
    val trxcategory: String?,
    val beneficiaryaccno: String?,
    val trxtype : String? = null,
    val c318: String?,
    val laststatuscd: String?,
    val trxamount: String?,
    val trxfee: String?,
    val scheduleid: String?,
    val beneficiarycitizen: String?,
    val scheduleTransferPelveLinResponseDetail: ScheduleTransferPelveLinDetailItem?,
    val favorite: Boolean? = false
): Parcelable {
    companion object {
        @JvmField
        val CREATOR = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        if (this.success == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (this.success) 1 else 0)
        }
        parcel.writeString(message)
        parcel.writeString(messageCode)
        parcel.writeString(sourcemsg)
        parcel.writeString(trxno)
        parcel.writeString(beneficiaryname)
        // everydate is written as a presence int and then the value. This keeps null distinct from
        // any stored number, including 0, after the object is read back.
        if (everydate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(everydate)
        }
        parcel.writeString(trxtime)
        parcel.writeString(sourceaccname)
        parcel.writeString(laststatusmsg)
        parcel.writeString(trxdate)
        parcel.writeString(beneficiarybank)
        parcel.writeString(trxfeetype)
        parcel.writeString(sourceaccno)
        parcel.writeString(beneficiarybic)
        parcel.writeString(enddate)
        parcel.writeString(beneficiaryresident)
        parcel.writeString(trxcategory)
        parcel.writeString(beneficiaryaccno)
        parcel.writeString(trxtype)
        parcel.writeString(c318)
        parcel.writeString(laststatuscd)
        parcel.writeString(trxamount)
        parcel.writeString(trxfee)
        parcel.writeString(scheduleid)
        parcel.writeString(beneficiarycitizen)
        // The flag tells the reader whether a nested item follows. The item then writes its own
        // data straight into this same parcel.
        if (scheduleTransferPelveLinResponseDetail == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            scheduleTransferPelveLinResponseDetail.writeToParcel(parcel, flags)
        }
        // favorite is written last, so the Creator must read it last too.
        if (this.favorite == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (favorite == true) 1 else 0)
        }
    }

    /**
     * Returns the end date as the full month name followed by a four-digit year. A null or empty
     * enddate gives an empty string. SimpleDateFormat is built without a locale, so month names
     * follow the device's default locale.
     */
    fun formatTransferDateMonthYear() : String {
        var formatted = ""
        val value: String? = enddate
        val formatFrom: String = DateFormats.TRANSFER_DATE_BEFORE_FORMAT
        try {
            // In the else branch, isNullOrEmpty smart-casts value to non-null, which is why parse
            // can take it directly.
            formatted = if(value.isNullOrEmpty()) {
                ""
            } else {
                // A new SimpleDateFormat is created on each call. parse throws ParseException when
                // the start of the text doesn't match the input pattern from DateFormats.
                SimpleDateFormat(formatFrom).parse(value)?.let {
                    SimpleDateFormat("MMMM yyyy").format(
                        it)
                }.toString()
            }
        } catch (e: ParseException) {
            // On a parse failure, the exception is recorded and the original enddate text is
            // returned unchanged, so the caller still gets a string.
            AppHelper.recordException(e)
            formatted = value.toString()
        }
        return formatted
    }

    /**
     * Follows the same flow as formatTransferDateMonthYear. The only difference is that the output
     * pattern comes from DateFormats.TRANSFER_DATE_AFTER_FORMAT instead of month-and-year.
     */
    fun formatTransferDate() : String {
        var formatted = ""
        val value: String? = enddate
        val formatTo: String = DateFormats.TRANSFER_DATE_AFTER_FORMAT
        val formatFrom: String = DateFormats.TRANSFER_DATE_BEFORE_FORMAT
        try {
            // Empty or null input short-circuits to an empty string before any parsing happens.
            formatted = if(value.isNullOrEmpty())""else
                SimpleDateFormat(formatFrom).parse(
                    value)?.let {
                    SimpleDateFormat(formatTo).format(it) }.toString()
        } catch (e: ParseException) {
            AppHelper.recordException(e)
            formatted = value.toString() }
        return formatted
    }

    class Creator: Parcelable.Creator<ScheduleCreateTransferModel> {
        /**
         * Reads by position in writeToParcel's order. Each presence int decides whether the
         * following int or nested item is read at all; a 0 flag gives null and consumes no further
         * data for that field.
         */
        override fun createFromParcel(parcel: android.os.Parcel): ScheduleCreateTransferModel {
            return ScheduleCreateTransferModel(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else ScheduleTransferPelveLinDetailItem(parcel.readString()),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        /**
         * Returns an all-null array of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<ScheduleCreateTransferModel?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Carries one scheduled transfer decoded by Gson, with every field nullable, and turns it into
 * display strings and a transfer model. Each of the three date methods parses enddate with
 * TRANSFER_DATE_BEFORE_FORMAT and writes it out in another pattern. Each returns an empty string
 * when enddate is null or empty, and the raw enddate when parsing fails. toTransferModel copies
 * fields into a PaymentPelveLinTransferResult. It computes the total as amount plus fee and joins
 * the reformatted trxdate and trxtime into one datetime string.
 */
package app.billing.model

import androidx.annotation.Keep
import app.util3.DateFormatter
import app.util3.DateFormats
import app.util3.recordException
import com.google.gson.annotations.SerializedName
import java.text.ParseException
import java.text.SimpleDateFormat

@Keep
data class ScheduleCreateTransferResult(
    @SerializedName("sourcemsg") val sourcemsg: String?,
    @SerializedName("trxno") val trxno: String?,
    @SerializedName("beneficiaryname") val beneficiaryname: String?,
    @SerializedName("everydate") val everydate: Int?,
    @SerializedName("trxtime") val trxtime: String?,
    @SerializedName("sourceaccname") val sourceaccname: String?,
    @SerializedName("laststatusmsg") val laststatusmsg: String?,
    @SerializedName("trxdate") val trxdate: String?,
    @SerializedName("beneficiarybank") val beneficiarybank: String?,
    @SerializedName("trxfeetype") val trxfeetype: String?,
    @SerializedName("sourceaccno") val sourceaccno: String?,
    @SerializedName("beneficiarybic") val beneficiarybic: String?,
    @SerializedName("enddate") val enddate: String?,
    @SerializedName("beneficiaryresident") val beneficiaryresident: String?,
    @SerializedName("trxcategory") val trxcategory: String?,
    @SerializedName("beneficiaryaccno") val beneficiaryaccno: String?,
    @SerializedName("trxtype") val trxtype: String?,
    @SerializedName("c318") val c318: String?,
    @SerializedName("laststatuscd") val laststatuscd: String?,
    @SerializedName("trxamount") val trxamount: String?,
    @SerializedName("trxfee") val trxfee: String?,
    @SerializedName("scheduleid") val scheduleid: String?,
    @SerializedName("beneficiarycitizen") val beneficiarycitizen: String?,
    @SerializedName("detail") val scheduleTransferPelveLinResponseDetail: ScheduleTransferPelveLinResponseDetail?,
    @SerializedName("favorite") val isFavorite: Boolean?,
) {

    // Renders enddate as the full month name and four-digit year. No Locale is passed, so
    // SimpleDateFormat uses the device's default locale for the month name.
    fun getFormattedMonthYear(): String {
        var tempDate: String? = enddate
        val pattern: String = DateFormats.TRANSFER_DATE_BEFORE_FORMAT
        try {
            // An empty or null enddate skips parsing entirely and yields "", so callers never see
            // the text "null" for a missing date.
            tempDate = if (tempDate != null && tempDate.isNotEmpty()) {
                val parsedDate = SimpleDateFormat(pattern).parse(tempDate)
                val simpleDateFormat = SimpleDateFormat("MMMM yyyy")
                parsedDate?.let { simpleDateFormat.format(it) }.toString()
            } else ""
        } catch (e: ParseException) {
            // The exception is thrown before tempDate is reassigned, so after it is recorded the
            // original enddate text is returned unchanged.
            e.recordException()
        }
        return tempDate.toString()
    }

    // Uses the same input pattern as getFormattedMonthYear, but writes TRANSFER_DATE_AFTER_FORMAT
    // instead of month and year.
    fun getFormattedTransferDate(): String {
        var tempDate = enddate
        val pattern: String = DateFormats.TRANSFER_DATE_AFTER_FORMAT
        val myFormat: String = DateFormats.TRANSFER_DATE_BEFORE_FORMAT

        try {
            tempDate = if (tempDate != null && tempDate.isNotEmpty()) {
                val parsedDate = SimpleDateFormat(myFormat).parse(tempDate)
                val outputFormat = SimpleDateFormat(pattern)
                parsedDate?.let { outputFormat.format(it) }.toString()
            } else ""
        } catch (e: ParseException) {
            e.recordException()
        }
        return tempDate.toString()
    }

    // Differs from getFormattedTransferDate only in its output pattern,
    // PLN_POSTPAID_DATE_AFTER_FORMAT. Empty input and parse failures are handled the same way.
    fun getFormattedPlnPostpaidDate(): String {
        var tempDate = enddate
        val pattern: String = DateFormats.PLN_POSTPAID_DATE_AFTER_FORMAT
        val myFormat: String = DateFormats.TRANSFER_DATE_BEFORE_FORMAT

        try {
            tempDate = if (tempDate != null && tempDate.isNotEmpty()) {
                val parsedDate = SimpleDateFormat(myFormat).parse(tempDate)
                val outputFormat = SimpleDateFormat(pattern)
                parsedDate?.let { outputFormat.format(it) }.toString()
            } else ""
        } catch (e: ParseException) {
            e.recordException()
        }
        return tempDate.toString()
    }

    // Arguments are positional, so their order must follow PaymentPelveLinTransferResult's
    // constructor. The source account name is always empty and the BI-FAST response code is fixed
    // at "00". The purpose falls back to trxPurposeTitle when detail or its purpose is null.
    fun toTransferModel(trxPurposeTitle: String) = PaymentPelveLinTransferResult(
        // amount
        trxamount,

        // detail.creditor_name
        beneficiaryname,

        // detail.source_account_number
        sourcemsg,

        // detail.source_account_name
        "",

        // detail.creditor_account_number
        beneficiaryaccno,

        // detail.bi_fast_response
        "00",

        // debitor_account_number
        sourceaccno,

        // detail.admin_fee
        trxfee,

        // detail.creditor_bic
        beneficiarybic,

        // detail.creditor_transaction_id
        trxno,

        // detail.purpose_transaction
        scheduleTransferPelveLinResponseDetail?.purposeTransaction ?: trxPurposeTitle,

        // total amount
        run {
            // A null amount or fee counts as zero. Text that is not a plain integer makes toLong
            // throw NumberFormatException out of toTransferModel, since nothing here catches it.
            val trxAmount = trxamount?.toLong() ?: 0
            val trxTotalFee = trxfee?.toLong() ?: 0

            // Summing as Long keeps large amounts exact. For example, trxamount "150000" and
            // trxfee "2500" give a total of "152500", and a null fee gives "150000".
            val amount = trxAmount + trxTotalFee
            amount.toString()
        },

        // datetime
        run {
            // Date and time are reformatted separately through DateFormatter, each with its own
            // pair of patterns, then joined with a single space.
            val trxDate = DateFormatter.formatDate(
                trxdate,
                DateFormats.UNDIAN_BEFORE_FORMAT,
                DateFormats.SCHEDULED_TRANSFER_BEFORE_FORMAT,
            )

            // The time uses the TRANSFER_TIME patterns rather than the date patterns, so changing
            // either pair affects only its half of the joined string.
            val trxTime = DateFormatter.formatDate(
                trxtime,
                DateFormats.TRANSFER_TIME_AFTER_FORMAT,
                DateFormats.TRANSFER_TIME_BEFORE_FORMAT
            )

            "$trxDate $trxTime"
        },

        trxtype,
        beneficiarybank,

        isFavorite,
    )
}

/*
 * Receipt data for a BPJS payment, with getters that reformat the raw date, inactive date and time
 * strings for display. Each getter parses with a "before" pattern from DateFormats and formats
 * with an "after" pattern. Null or empty input gives an empty string. Input that fails to parse is
 * recorded and returned unchanged. The getters build new SimpleDateFormat objects on every read
 * and store nothing.
 */
package app.bpjs.receipt

import app.util3.DateFormats
import app.util3.recordException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import app.util2.appendWibSuffix

data class ReceiptBPJSModel(
    val statusCode: String? = "",
    val customerName: String? = "",
    val customerID: String? = "",
    val amount: String? = "",
    val fee: String? = "",
    val date: String? = "",
    val time: String? = "",
    val inactiveDate: String? = "",
    val transactionId: String? = "",
    val description: MutableList<String> = mutableListOf(),
    val nominal: String? = "",
    val sourceAcc: String? = "",
    val categoryType: String? = "",
    val isFavorite: Boolean ?= false
) {
    /**
     * Example: date in TRANSFER_DATE_BEFORE_FORMAT comes back in
     * RECEIPT_DEPOSIT_AFTER_DATE_FORMAT_2.
     */
    val formattedDate: String? get() {
        var resultDate = date
        val pattern1 = DateFormats.RECEIPT_DEPOSIT_AFTER_DATE_FORMAT_2
        val pattern2 = DateFormats.TRANSFER_DATE_BEFORE_FORMAT

        try {
            if (date != null && date.isNotEmpty()) {
                val parsedDate: Date? = SimpleDateFormat(pattern2).parse(date)
                resultDate = parsedDate?.let { SimpleDateFormat(pattern1).format(it) }.toString()
            } else {
                resultDate = ""
            }
        } catch (ex: ParseException) {
            // resultDate still holds the raw date here, because the assignment in the try never
            // ran, so the unparsed text is what gets returned.
            ex.recordException()
            resultDate = resultDate.toString()
        }
        return resultDate
    }

    /**
     * Same steps as formattedDate, applied to inactiveDate.
     */
    val formattedInactiveDate: String? get() {
        var resultDate: String? = inactiveDate
        val pattern1 = DateFormats.RECEIPT_DEPOSIT_AFTER_DATE_FORMAT_2
        val pattern2 = DateFormats.TRANSFER_DATE_BEFORE_FORMAT

        try {
            if (inactiveDate != null && inactiveDate.isNotEmpty()) {
                val date: Date? = SimpleDateFormat(pattern2).parse(inactiveDate)
                resultDate = date?.let { SimpleDateFormat(pattern1).format(it) }.toString()
            } else {
                resultDate = ""
            }
        } catch (ex: ParseException) {
            ex.recordException()
            resultDate = resultDate.toString()
        }
        return resultDate
    }

    /**
     * Converts from TRANSFER_TIME_BEFORE_FORMAT to TRANSFER_TIME_AFTER_FORMAT.
     */
    val formattedTime: String? get() {
        var result = time
        val ptn1 = DateFormats.TRANSFER_TIME_AFTER_FORMAT
        val ptn2 = DateFormats.TRANSFER_TIME_BEFORE_FORMAT
        try {
            if (time != null && time.isNotEmpty()) {
                val date: Date? = SimpleDateFormat(ptn2).parse(time)
                result = date?.let { SimpleDateFormat(ptn1).format(it) }.toString()
            } else {
                result = ""
            }
        } catch (ex: ParseException) {
            ex.recordException()
            result = result.toString()
        }

        // appendWibSuffix is applied to every outcome: a formatted time, an empty string or the
        // raw time left after a parse failure.
        return result.appendWibSuffix()
    }
}

/*
 * Receives a cash-in/out transaction result that Gson fills from the JSON keys in each annotation.
 * Three formatters turn raw date strings into display text: each returns an empty string for a
 * null or empty source and the raw string when parsing fails. toReceiptModel copies the fields
 * into a CardLessReceiptModel, and equality, hashing and toString cover all eleven fields.
 */
package app.cardless.model

import app.util3.AppHelper
import app.util3.DateFormats
import com.google.gson.annotations.SerializedName
import java.text.ParseException
import java.text.SimpleDateFormat

class CashInOutResponseModel {

    /**
     * Every field starts null and stays null when the JSON lacks its key; the private ones are
     * read only through the formatters, toReceiptModel and the equality members.
     */
    @SerializedName("transaction_type_id") var transactionTypeId: String? = null
    @SerializedName("transaction_date") private var transactionDate: String? = null
    @SerializedName("transaction_id") var transactionId: String? = null
    @SerializedName("account_number") private var accountNumber: String? = null
    @SerializedName("transaction_status") private var transactionStatus: String? = null
    @SerializedName("amount") var amount: String? = null
    @SerializedName("valid_before") private var validBefore: String? = null
    @SerializedName("admin_fee") var adminFee: String? = null
    @SerializedName("customer_name") private var customerName: String? = null
    @SerializedName("token") var token: String? = null
    @SerializedName("363a") var sessionKey: String? = null

    /**
     * Parses transactionDate with DateFormats.isoDateTimeSeconds and renders it with
     * shortDayMonthYearAlt3.
     */
    fun formatDate(): String = try {

        val formatTo = DateFormats.shortDayMonthYearAlt3
        val formatFrom = DateFormats.isoDateTimeSeconds

        if (this.transactionDate?.isNotEmpty() == true) {

            // A new SimpleDateFormat is built on each call with the default locale; parse reads
            // from the start of the string and need not consume all of it, so only a text whose
            // beginning fails to match raises ParseException.
            val date = SimpleDateFormat(formatFrom).parse(this.transactionDate)

            SimpleDateFormat(formatTo).format(date).toString()

        } else {
            ""
        }

    } catch (e: ParseException) {

        // Only the non-empty branch can throw, so the raw transactionDate returned here is never
        // null or empty.
        AppHelper.recordException(e)

        "${this.transactionDate}"

    }

    /**
     * Same flow as formatDate on the same field, but renders with time24Alt3, so the parse rules
     * and fallbacks are shared.
     */
    fun formatTime(): String = try {

        val formatTo = DateFormats.time24Alt3
        val formatFrom = DateFormats.isoDateTimeSeconds

        if (this.transactionDate?.isNotEmpty() == true) {

            val date = SimpleDateFormat(formatFrom).parse(this.transactionDate)

            SimpleDateFormat(formatTo).format(date).toString()

        } else {
            ""
        }

    } catch (e: ParseException) {

        AppHelper.recordException(e)

        "${this.transactionDate}"

    }

    /**
     * Same flow applied to validBefore, parsed with isoDateTimeMinutes instead of the seconds
     * pattern and rendered with dayMonthShortYearTime.
     */
    fun formatValidBefore(): String {
        return try {

            val formatTo = DateFormats.dayMonthShortYearTime
            val formatFrom = DateFormats.isoDateTimeMinutes

            if (this.validBefore?.isNotEmpty() == true) {

                val date = SimpleDateFormat(formatFrom).parse(this.validBefore)

                SimpleDateFormat(formatTo).format(date).toString()

            } else {
                ""
            }

        } catch (e: ParseException) {

            AppHelper.recordException(e)

            "${this.validBefore}"
        }
    }

    /**
     * Folds the fields with multiplier 31 in declaration order, using 0 for null, and must stay in
     * step with equals, which compares the same eleven fields.
     */
    override fun hashCode(): Int {
        var result = transactionTypeId?.hashCode() ?: 0
        result = 31 * result + (transactionDate?.hashCode() ?: 0)
        result = 31 * result + (transactionId?.hashCode() ?: 0)
        result = 31 * result + (accountNumber?.hashCode() ?: 0)
        // transactionStatus may be unset, so it falls back to 0 like the other fields.
        result = 31 * result + (transactionStatus?.hashCode() ?: 0)
        result = 31 * result + (amount?.hashCode() ?: 0)
        result = 31 * result + (validBefore?.hashCode() ?: 0)
        result = 31 * result + (adminFee?.hashCode() ?: 0)
        result = 31 * result + (customerName?.hashCode() ?: 0)
        result = 31 * result + (token?.hashCode() ?: 0)
        result = 31 * result + (sessionKey?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CashInOutResponseModel) {
            return false
        }
        if (transactionTypeId != other.transactionTypeId) {
            return false
        }
        if (transactionDate != other.transactionDate) {
            return false
        }
        if (transactionId != other.transactionId) {
            return false
        }
        if (accountNumber != other.accountNumber) {
            return false
        }
        if (transactionStatus != other.transactionStatus) {
            return false
        }
        if (amount != other.amount) {
            return false
        }
        if (validBefore != other.validBefore) {
            return false
        }
        if (adminFee != other.adminFee) {
            return false
        }
        if (customerName != other.customerName) {
            return false
        }
        if (token != other.token) {
            return false
        }
        if (sessionKey != other.sessionKey) {
            return false
        }
        return true
    }

    /**
     * transactionStatus is cast to String, so calling this while it is null throws; every other
     * field may pass through as null.
     */
    fun toReceiptModel() = CardLessReceiptModel(
        status = transactionStatus as String,
        cardLessType = transactionTypeId,
        trxDate = transactionDate,
        accountNumber = accountNumber,
        accountName = customerName,
        token = token,
        expiredDate = validBefore,
        amount = amount,
        adminFee = adminFee,
        transactionId = transactionId
    )

    override fun toString(): String {
        return "CashInOutResponseModel(" +
            "transactionTypeId=$transactionTypeId, " +
            "transactionDate=$transactionDate, " +
            "transactionId=$transactionId, " +
            "accountNumber=$accountNumber, " +
            "transactionStatus=$transactionStatus, " +
            "amount=$amount, " +
            "validBefore=$validBefore, " +
            "adminFee=$adminFee, " +
            "customerName=$customerName, " +
            "token=$token, " +
            "sessionKey=$sessionKey" +
            ")"
    }
}

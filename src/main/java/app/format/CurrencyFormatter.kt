/*
 * Turns amounts into Indonesian-locale currency text. The Int, Long and Double formatCurrency
 * overloads build a NumberFormat through getCurrencyFormat (no decimals), and
 * formatCurrencyFraction uses getCurrencyFractionFormat (up to two). Both build a fresh in-ID
 * formatter on each call. blankFormat is one shared instance that groups digits with an empty
 * currency symbol; formatBlank and formatRupiahAmount use it. The top-level extensions forward to
 * these methods, and no call order is required.
 */
package app.format

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

object CurrencyFormatter {
    // Rupiah amounts formatted without a currency symbol
    val blankFormat: NumberFormat = NumberFormat.getCurrencyInstance(Locale("in", "ID")).apply {
        currency = Currency.getInstance("IDR")
        minimumFractionDigits = 0
        // getDecimalFormatSymbols returns a copy, so the emptied symbol takes effect only because
        // that copy is assigned back on the next line.
        maximumFractionDigits = 0
        (this as DecimalFormat).decimalFormatSymbols = decimalFormatSymbols.apply { currencySymbol = "" }
    }
    /**
     * Same empty-symbol setup as blankFormat, but it keeps up to two decimals, e.g. 1500.5 gives
     * 1.500,5.
     */
    val fractionFormat: NumberFormat = NumberFormat.getCurrencyInstance(Locale("in", "ID")).apply {
        currency = Currency.getInstance("IDR")
        minimumFractionDigits = 0
        maximumFractionDigits = 2
        (this as DecimalFormat).decimalFormatSymbols = decimalFormatSymbols.apply { currencySymbol = "" }
    }

    fun formatBlank(amount: Long): String =
            blankFormat.format(amount)

    /** [formatCurrency] in rupiah, under the name the PDAM payment status calls. */
    fun format(amount: Long): String = formatCurrency(amount)

    /**
     * USD and EUR match case-insensitively, and the symbol the locale prints is replaced by the
     * code, e.g. "US$5" becomes "USD5". An empty code falls back to IDR. Any other code Currency
     * does not know makes Currency.getInstance throw IllegalArgumentException.
     */
    fun formatCurrency(currency: Int, currencyCode: String = "IDR"): String {
        return when {
            currencyCode.uppercase() == "USD" -> getCurrencyFormat(currencyCode).format(currency)
                    .replace("US$", "USD")
            currencyCode.uppercase() == "EUR" -> getCurrencyFormat(currencyCode).format(currency)
                    .replace("€", "EUR")
            currencyCode.isEmpty() -> getCurrencyFormat("IDR").format(currency)
            else -> getCurrencyFormat(currencyCode).format(currency)
        }
    }

    /**
     * Same branches as the Int overload, for Long amounts.
     */
    fun formatCurrency(currency: Long, currencyCode: String = "IDR"): String {
        return when {
            currencyCode.uppercase() == "USD" -> getCurrencyFormat(currencyCode).format(currency)
                    .replace("US$", "USD")
            currencyCode.uppercase() == "EUR" -> getCurrencyFormat(currencyCode).format(currency)
                    .replace("€", "EUR")
            currencyCode.isEmpty() -> getCurrencyFormat("IDR").format(currency)
            else -> getCurrencyFormat(currencyCode).format(currency)
        }
    }

    /**
     * With no decimals allowed, fractions round half-even, e.g. 1500.5 gives Rp1.500 and 1501.5
     * gives Rp1.502.
     */
    fun formatCurrency(currency: Double, currencyCode: String = "IDR") : String {
        return when {
            currencyCode.uppercase() == "USD" -> getCurrencyFormat(currencyCode).format(currency)
                    .replace("US$", "USD")
            currencyCode.uppercase() == "EUR" -> getCurrencyFormat(currencyCode).format(currency)
                    .replace("€", "EUR")
            currencyCode.isEmpty() -> getCurrencyFormat("IDR").format(currency)
            else -> getCurrencyFormat(currencyCode).format(currency)
        }
    }

    /**
     * Keeps up to two decimals and drops trailing zeros, e.g. 1500.25 gives Rp1.500,25 and 1500.0
     * gives Rp1.500.
     */
    fun formatCurrencyFraction(currency: Double, currencyCode: String = "IDR") : String {
        return when {
            currencyCode.uppercase() == "USD" -> getCurrencyFractionFormat(currencyCode).format(currency)
                    .replace("US$", "USD")
            currencyCode.uppercase() == "EUR" -> getCurrencyFractionFormat(currencyCode).format(currency)
                    .replace("€", "EUR")
            currencyCode.isEmpty() -> getCurrencyFractionFormat("IDR").format(currency)
            else -> getCurrencyFractionFormat(currencyCode).format(currency)
        }
    }

    fun getCurrencyFormat(code: String): NumberFormat {
        // Trimming lets codes with surrounding spaces, such as " IDR", resolve, though the USD/EUR
        // checks in the callers compare the untrimmed code.
        val code2 = code.trim()
        // A new instance is built on each call, so callers never share this formatter's state.
        return NumberFormat.getCurrencyInstance(Locale("in", "ID")).apply {
            currency = Currency.getInstance(code2)
            minimumFractionDigits = 0
            maximumFractionDigits = 0
        }
    }

    fun getCurrencyFractionFormat(code: String): NumberFormat {
        val code2 = code.trim()
        return NumberFormat.getCurrencyInstance(Locale("in", "ID")).apply {
            currency = Currency.getInstance(code2)
            minimumFractionDigits = 0
            maximumFractionDigits = 2
        }
    }
}

/** The amount in Rupiah (or [currency]), e.g. "Rp1.500.000". */
fun Long.formatCurrency(currency: String = "IDR"): String = CurrencyFormatter.formatCurrency(this, currency)

/** The amount in Rupiah (or [currency]), without cents. */
fun Double.formatCurrency(currency: String = "IDR"): String = CurrencyFormatter.formatCurrency(this, currency)

/** The amount in Rupiah (or [currency]) with up to two decimals. */
fun Double.formatCurrencyFraction(currency: String = "IDR"): String =
    CurrencyFormatter.formatCurrencyFraction(this, currency)

/** [formatCurrency] with its default currency, under the name some screens use. */
fun Long.formatCurrencyDefaults(): String = formatCurrency()

/** The amount in Rupiah, as the transfer screens show it. */
fun Long.formatAmount(): String = CurrencyFormatter.formatCurrency(this)

/** The amount grouped the Indonesian way without a currency sign, e.g. "1.500.000". */
fun Long.formatBlank(): String = CurrencyFormatter.formatBlank(this)

/** A balance in Rupiah. */
fun Long.formatBalance(): String = CurrencyFormatter.formatCurrency(this)

/** The amount in Rupiah. */
fun Long.toCurrency(): String = CurrencyFormatter.formatCurrency(this)

/** Typed digits grouped the Indonesian way ("1500000" gives "1.500.000"); empty stays empty. */
fun String.formatRupiahAmount(): String {
    // Dropping non-digits lets already formatted text such as "Rp1.500.000" come back as the same
    // "1.500.000".
    val digits = filter { it.isDigit() }
    // More than 19 digits overflow Long, and toLong then throws NumberFormatException.
    return if (digits.isEmpty()) "" else CurrencyFormatter.formatBlank(digits.toLong()).trim()
}

/*
 * Checks a top-up amount against inclusive bounds given by the caller. The amount is read via
 * AppHelper.filterInput as an integer and defaults to 0 when it does not parse. isAmountInRange
 * gives a yes/no answer. getTopUpError returns the minimum-amount message for empty or low input,
 * the maximum-amount message for high input, or null otherwise.
 */
package m.i.a.topup

import android.content.Context
import app.util3.AppHelper
import com.elvera.mbanking.R

fun isAmountInRange(inputAmount: String, minAmount: Long, maxAmount: Long): Boolean {
    return inputAmount.isNotEmpty() &&
        (AppHelper.filterInput(inputAmount, "integer").toLongOrNull()?:0) >= minAmount &&
        (AppHelper.filterInput(inputAmount, "integer").toLongOrNull()?:0) <= maxAmount
}

fun getTopUpError(context: Context, inputAmount: String,minAmount: Long, maxAmount: Long): String? {
    return when {
        inputAmount.isEmpty() -> context.getString(R.string.min_top_up_amount) + AppHelper.formatIdr(minAmount.toString())
        (AppHelper.filterInput(inputAmount, "integer").toLongOrNull()?:0) < minAmount -> context.getString(R.string.min_top_up_amount) + AppHelper.formatIdr(minAmount.toString())
        (AppHelper.filterInput(inputAmount, "integer").toLongOrNull()?:0) > maxAmount -> context.getString(R.string.max_top_up_amount) + AppHelper.formatIdr(maxAmount.toString())
        else -> null
    }
}

/** The two checks above as callers name them (`TopUpValidator.getTopUpError(...)`). */
object TopUpValidator {
    /**
     * The package-qualified names are needed, because an unqualified call here would resolve to
     * this member and recurse forever.
     */
    fun isAmountInRange(inputAmount: String, minAmount: Long, maxAmount: Long) = m.i.a.topup.isAmountInRange(inputAmount, minAmount, maxAmount)
    fun getTopUpError(context: Context, inputAmount: String, minAmount: Long, maxAmount: Long) = m.i.a.topup.getTopUpError(context, inputAmount, minAmount, maxAmount)
}

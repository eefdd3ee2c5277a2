/*
 * Runs the deposit-amount checks in a fixed order and returns the first failing message, or null
 * when all pass. The amount is read through AppHelper.filterInput as an integer and counts as 0
 * when it does not parse. A 0 amount fails the minimum check whenever minNominal is above 0.
 * Limits come from the caller, except in the portfolio message, which prints the maximum read from
 * GlobalPrefs rather than maxPortfolio.
 */
package m.i.a.deposit

import android.content.Context
import app.util2.parseAmountToLong
import app.util3.AppHelper
import app.util3.GlobalPrefs
import com.elvera.mbanking.R

object DepositValidator {

fun validateDeposit(
    context: Context,
    depositAmount: String,
    minNominal: Long,
    maxNominal: Long,
    savingAmount: String,
    currentPortfolio: Double,
    maxPortfolio: Long
): String? {

    if (depositAmount.isEmpty()) {
        return context.getString(R.string.nominal_deposito_harus_diisi)
    } else if ((AppHelper.filterInput(depositAmount, "integer").toLongOrNull() ?: 0) < minNominal) {
        return context.getString(R.string.minimal_nominal_deposito_adalah_rp) + AppHelper.formatIdr(minNominal.toString())
    } else if ((AppHelper.filterInput(depositAmount, "integer").toLongOrNull() ?: 0) > maxNominal) {
        return context.getString(R.string.maksimal_nominal_deposito_adalah_rp) + AppHelper.formatIdr(maxNominal.toString())
    } else if ((AppHelper.filterInput(depositAmount, "integer").toLongOrNull() ?: 0) > savingAmount.parseAmountToLong()) {
        return context.getString(R.string.saldo_rekening_sumber_anda_tidak_mencukupi)
    } else if (currentPortfolio + (AppHelper.filterInput(depositAmount,"integer").toLongOrNull()?:0) > maxPortfolio) {
        return context.getString(R.string.nominal_deposito_melebihi_maksimum_portofolio) + " Rp" + AppHelper.formatIdr(GlobalPrefs.getInstance().getTimeDepositMaxPortfolio(context).toString())
    }

    return null
}
}

/*
 * Decides what happens when a transfer method is tapped in TransferMethodSheet. For an available
 * method, it compares the amount in host.selectedMethod with that method's limits. Within them,
 * the keyboard is hidden, the choice goes on to the host's listener and the sheet closes. An
 * amount outside the limits, or a method marked unavailable, ends instead in
 * TransferMethodSheet.showAlert with a title and message chosen here.
 */
package app.ui.sheet

import app.ui.binding.ImageRecyclerListBinding
import app.debit.cardtype.TransferMethodAdapter
import app.format.formatCurrency
import app.format.hideKeyboard
import app.payment.model.TransferMethodItem
import app.util2.getSavedLanguage
import app.util2.parseAmountToLong
import com.elvera.mbanking.R

/**
 * Checks the entered amount against the limits of the selected transfer method.
 */
class TransferLimitCallback(val host: TransferMethodSheet) : TransferMethodAdapter.OnMethodSelectedListener {

    override fun onMethodSelected(item: TransferMethodItem, tvName: String) {
        // These defaults are shown when an unavailable method has no localized text: an empty
        // title and the unregistered-bank message with tvName appended.
        var title = ""
        var amount = parseAmountToLong(host.selectedMethod).toString()
        var message = "${host.getString(R.string.bank_tujuan_belum_terdaftar_di)}$tvName"

        if (item.isAvailable == true) {
            // A missing limitMaxTrx counts as 0, so any positive amount is over it; for example,
            // 150 against a maximum of 100 fails, and so does 1 against no maximum.
            val hasLimitError = when (item.name) {
                "TRANSFER PELVELIN" -> {
                    if (parseAmountToLong(host.selectedMethod) > (item.limitMaxTrx?.let { parseAmountToLong(it) } ?: 0L)) {
                        title = host.getString(R.string.limit_nominal_transfer)
                        message = "${host.getString(R.string.maksimum_transfer_bi_fast)} ${item.limitMaxTrx?.let { parseAmountToLong(it).formatCurrency() }}"
                        true
                    } else false
                }
                "TRANSFER SKN" -> {
                    if (parseAmountToLong(host.selectedMethod) > (item.limitMaxTrx?.let { parseAmountToLong(it) } ?: 0L)) {
                        title = host.getString(R.string.limit_nominal_transfer)
                        message = "${host.getString(R.string.maksimum_transfer_skn)} ${item.limitMaxTrx?.let { parseAmountToLong(it).formatCurrency() }}"
                        true
                    } else false
                }
                "TRANSFER RTGS" -> {
                    amount = item.limitMaxTrx?.let { parseAmountToLong(it) }.toString()
                    // This case checks the minimum first and then the maximum, so 50 against a
                    // minimum of 100 reports the minimum; a missing minimum counts as 0.
                    if (parseAmountToLong(host.selectedMethod) < (item.limitMinTrx?.let { parseAmountToLong(it) } ?: 0L)) {
                        title = host.getString(R.string.transfer_di_bawah_minimum)
                        message = "${host.getString(R.string.mininum_transfer_rtgs)} ${item.limitMinTrx?.let { parseAmountToLong(it).formatCurrency() }}"
                        true
                    } else if (parseAmountToLong(host.selectedMethod) > (item.limitMaxTrx?.let { parseAmountToLong(it) } ?: 0L)) {
                        title = host.getString(R.string.limit_nominal_transfer)
                        message = "${host.getString(R.string.maksimum_transfer_rtgs)} ${item.limitMaxTrx?.let { parseAmountToLong(it).formatCurrency() }}"
                        true
                    } else false
                }
                else -> {
                    if (parseAmountToLong(host.selectedMethod) > (item.limitMaxTrx?.let { parseAmountToLong(it) } ?: 0L)) {
                        title = host.getString(R.string.limit_nominal_transfer)
                        message = "${host.getString(R.string.maksimum_transfer_real_time)} ${item.limitMaxTrx?.let { parseAmountToLong(it).formatCurrency() }}"
                        true
                    } else false
                }
            }
            hasLimitError.toString()
            
            // Returning here skips the alert below.
            if (!hasLimitError) {
                // Hide keyboard before action and dismiss
                (host.binding as ImageRecyclerListBinding).recyclerView.hideKeyboard()
                host.listener?.onMethodSelected(item, tvName)
                host.bottomSheet.dismiss()
                return
            }
        } else {
            // Text comes from the English fields when the saved language is "en" in any letter
            // case, otherwise from the _id fields; each field replaces its default only when
            // present.
            if ("en".equals(getSavedLanguage(host.binding.root.context), ignoreCase = true)) {
                item.additionalInfo?.desc_en?.let { message = it }
                item.additionalInfo?.title_en?.let { title = it }
            } else {
                item.additionalInfo?.desc_id?.let { message = it }
                item.additionalInfo?.title_id?.let { title = it }
            }
        }

        // Reached both by a limit error and by an unavailable method.
        TransferMethodSheet.showAlert(host,title, message )
    }
}

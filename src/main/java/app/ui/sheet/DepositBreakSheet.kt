/*
 * Shows a confirmation bottom sheet for breaking a deposit. setupContent fills four amount rows
 * from the inquiry model and wires two buttons. Each button dismisses the sheet and then tells the
 * listener which choice was made. The model and listener arrive only through the constructor, so
 * both must be supplied when the sheet is created.
 */
package app.ui.sheet

import androidx.viewbinding.ViewBinding
import app.deposito.model.DepositoBreakInquiryModel
import app.format.CurrencyFormatter
import app.format.setClickListener
import com.elvera.mbanking.databinding.BottomSheetDepositBreakBinding
import app.util3.AppHelper
import app.util2.parseDoubleAmount

class DepositBreakSheet(
    private val depositModel: DepositoBreakInquiryModel = DepositoBreakInquiryModel(),
    private val listener: DepositBreakListener? = null
) : BaseSheetFragment<DepositBreakSheet, ViewBinding>() {

    override val sheet: DepositBreakSheet
        get() = this@DepositBreakSheet

    private val modelLazy = lazy { AppHelper() }

    /**
     * Implemented by the caller. One of the two methods fires per button press, after the sheet
     * has been dismissed.
     */
    interface DepositBreakListener {
        fun onTakeConfirmed()
        fun onKeepConfirmed()
    }

    override fun createBinding(): ViewBinding = BottomSheetDepositBreakBinding.inflate(layoutInflater)

    override fun setupContent() {
        // A sheet recreated through the no-argument constructor has lost its model and listener: close it.
        if (listener == null) return dismiss()
        val sheetBinding = binding as BottomSheetDepositBreakBinding

        // Each amount row stays empty when its model field is null. Otherwise the string is parsed
        // to a double and formatted: the deposit nominal with the IDR code, and the penalty,
        // interest and settlement as fraction amounts.
        sheetBinding.tvNominalDeposito.text = depositModel.amount?.let {
            CurrencyFormatter.formatCurrency(parseDoubleAmount(it), "IDR")
        }

        sheetBinding.tvPenalty.text = depositModel.penalty?.let {
            CurrencyFormatter.formatCurrencyFraction(parseDoubleAmount(it))
        }

        sheetBinding.tvAcquiredInterest.text = depositModel.interestAmount?.let {
            CurrencyFormatter.formatCurrencyFraction(parseDoubleAmount(it))
        }

        sheetBinding.tvNominalPengembalian.text = depositModel.settleAmount?.let {
            CurrencyFormatter.fractionFormat.format(parseDoubleAmount(it))
        }

        sheetBinding.btnAmbil.setClickListener {
            bottomSheet.dismiss()
            listener?.onTakeConfirmed()
        }

        sheetBinding.btnTidakAmbil.setClickListener {
            bottomSheet.dismiss()
            listener?.onKeepConfirmed()
        }
    }
}

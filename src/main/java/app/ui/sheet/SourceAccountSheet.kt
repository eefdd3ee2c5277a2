/*
 * Bottom sheet that lists the accounts passed to its constructor, one inflated row each showing
 * account number and balance. A selection is made through focus: a row that gains focus reports
 * its account to the callback. The row matching accNo requests focus while it is built. Back and
 * outside taps cannot cancel the sheet, so it closes through the close icon, which dismisses it
 * and reports onClose.
 */
package app.ui.sheet

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.format.setClickListener
import app.model.AccountDetail
import com.elvera.mbanking.databinding.BottomSheetSourceAccountNewDesignBinding as ListItemBinding
import app.util3.AppHelper
import com.elvera.mbanking.R
import app.util2.parseAmountToLong

class SourceAccountSheet(
    val title: String = "",
    val subTitle: String = "",
    var accNo: String = "",
    val optionList: List<AccountDetail> = emptyList(),
    val callback: SourceAccountCallback? = null
) : BaseSheetFragment<SourceAccountSheet, ListItemBinding>() {

    override val sheet: SourceAccountSheet get() = this

    interface SourceAccountCallback {

        fun onAccountSelected(accountDetail: AccountDetail)

        fun onClose()
    }

    override fun createBinding() = ListItemBinding.inflate(layoutInflater)

    override fun setupContent() {
        // A sheet recreated through the no-argument constructor has lost its callback: close it.
        if (callback == null) return dismiss()
        bottomSheet.setCancelable(false)
        binding.tvTitle.text = title
        binding.tvSubTitle.text = subTitle
        // Clears rows from any earlier setupContent run so accounts are not listed twice.
        binding.containerList.removeAllViews()

        optionList.forEach { option ->
            val view = LayoutInflater.from(requireContext())
                .inflate(R.layout.item_list_source_account, binding.containerList, false)

            view.findViewById<TextView>(R.id.txvAcc)
                .text = option.accNo

            // Focus the row of the currently chosen account
            if (option.accNo == accNo) {
                // The focus listener is attached only after this call, so this initial focus never
                // reports a selection to the callback.
                view.requestFocus()
            }

            view.findViewById<TextView>(R.id.txvBalance)
                .text = AppHelper.formatRupiahPrefixed(parseAmountToLong(option.accBal).toString())

            // Selection fires on gaining focus only; losing focus reports nothing.
            view.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) callback.onAccountSelected(option)
            }

            binding.containerList.addView(view)
        }

        binding.imgClose.setClickListener(action = DismissAndCloseHandler(this))
    }
}

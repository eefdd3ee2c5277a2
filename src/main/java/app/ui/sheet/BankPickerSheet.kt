/*
 * Shows a non-cancelable bottom sheet that lists banks, filters them with a search field and can
 * offer a shortcut row for a bank chosen earlier. Every exit first dismisses the sheet and then
 * tells the BankPickerListener, either with the picked bank or with a close. Tapping a row in the
 * list picks it at once, with no separate confirm step.
 */
package app.ui.sheet

import app.format.setClickListener
import app.format.setVisible
import app.model.TrfBankListResultItem
import app.ui.adapter.BankListAdapter
import app.ui.binding.BottomSheetBeneficiaryBankBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class BankPickerSheet(
    internal val bankList: List<TrfBankListResultItem>,
    @JvmField val callback: BankPickerListener
) : BaseSheetFragment<BankPickerSheet, BottomSheetBeneficiaryBankBinding>(peekState = BottomSheetBehavior.STATE_COLLAPSED) {

    interface BankPickerListener {
        fun onBankSelected(bank: TrfBankListResultItem)
        fun onClose()
    }

    override val sheet: BankPickerSheet
        get() = this

    override fun createBinding(): BottomSheetBeneficiaryBankBinding {
        return BottomSheetBeneficiaryBankBinding.inflate(layoutInflater)
    }

    override fun setupContent() {
        bottomSheet.setCancelable(false)
        binding.closeIcon.setClickListener {
            bottomSheet.dismiss()
            callback.onClose()
        }
        // The shortcut click is wired only if the caller set selectedBank before setupContent
        // runs, and it keeps the bank that was set at that moment.
        selectedBank?.let { selectedBank ->
            binding.chosenBankText.setClickListener {
                bottomSheet.dismiss()
                callback.onBankSelected(selectedBank)
            }
        }
        binding.bankRecycler.adapter = bankAdapter
        bankAdapter.submitList(bankList)
        bankAdapter.listener = (object : BankListAdapter.BankListener {
            override fun onBankSelected(bank: TrfBankListResultItem) {
                selectedBank = bank

                binding.chosenBankLayout.setVisible(selectedBank != null)
                binding.chosenBankText.text = selectedBank?.bankname

                bottomSheet.dismiss()
                callback.onBankSelected(bank)
            }
        })
        binding.chosenBankLayout.setVisible(selectedBank != null)
        binding.chosenBankText.text = selectedBank?.bankname

        // Filters the full bankList, not the list on screen, and ignores case. Banks with a null
        // name never match, and an empty query shows every bank that has a name.
        binding.searchEdit.setOnTextChangeListener { text ->
                bankAdapter.submitList(bankList.filter { it.bankname?.contains(text, true) == true })
        }
    }

    internal val bankAdapter = BankListAdapter()
    var selectedBank: TrfBankListResultItem? = null
}

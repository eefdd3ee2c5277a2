/*
 * Shows a searchable bank list in a bottom sheet that opens collapsed, plus a shortcut row for a
 * bank that was already chosen. setupContent parses the BANK_LIST JSON into bankList, hands it to
 * adapter and filters it on every search change. Picks reach listener through the shortcut row or
 * through ProxyCallback from the adapter. selectedBank must be set before setupContent runs,
 * because its click handler and the row's visibility are decided only once, there.
 */
package app.ui.sheet

import app.debit.cardtype.BankListAdapter
import app.format.setClickListener
import app.format.setVisible
import app.payment.model.BankItemAndMethodItem
import app.ui.binding.BottomSheetBeneficiaryBankBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson

class BankListSheet : BaseSheetFragment<BankListSheet, BottomSheetBeneficiaryBankBinding>(peekState = BottomSheetBehavior.STATE_COLLAPSED) {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    var selectedBank: BankItemAndMethodItem? = null
    var listener: BankSelectionListener? = null
    internal var bankList: List<BankItemAndMethodItem> = emptyList()
    internal val adapter = BankListAdapter()

    // Menginterpretasi binding
    override fun createBinding(): BottomSheetBeneficiaryBankBinding =
        BottomSheetBeneficiaryBankBinding.inflate(layoutInflater)

    /**
     * Interface callback untuk event klik dari Bank Sheet
     */
    interface BankSelectionListener {
        fun onBankSelected(bank: BankItemAndMethodItem) // Callback ketika bank dipilih
        fun onClose()                                   // Callback ketika sheet ditutup
    }

    // Konfigurasi konten sheet
    override fun setupContent() {
        bottomSheet.setCancelable(false) // Sheet tidak bisa dibatalkan dengan tap di luar
        // bankList has to be filled here before the adapter receives it below.
        arguments?.let { args ->
            bankList = Gson().fromJson(
                args.getString("BANK_LIST").toString(),
                Array<BankItemAndMethodItem>::class.java
            ).toList()
        }
        with(binding) {
            closeIcon.setClickListener {
                bottomSheet.dismiss()
                listener?.onClose()
            }
            selectedBank?.let { bank ->
                chosenBankText.setClickListener {
                    bottomSheet.dismiss()
                    listener?.onBankSelected(bank)
                }
            }
            bankRecycler.adapter = adapter
            adapter.submitList(bankList)
            // A tapped row reaches listener through ProxyCallback (BankListAdapter).
            adapter.selectionCallback = ProxyCallback(this@BankListSheet)
            chosenBankLayout.setVisible(selectedBank != null)
            chosenBankText.text = selectedBank?.bankName
            // Filtering always starts from the full bankList, so deleting characters widens the
            // result again. Both sides are upper-cased, so the query "ab" matches a bankName
            // "Cab"; a null bankName becomes empty and matches no non-empty query.
            searchEdit.setOnTextChangeListener { searchQuery ->
                adapter.submitList(
                    if (searchQuery.isEmpty()) bankList
                    else bankList.filter {
                        it.bankName.orEmpty().uppercase().contains(searchQuery.uppercase())
                    }
                )
            }
        }
    }

    // Tipe sheet ini
    override val sheet: BankListSheet get() = this
}

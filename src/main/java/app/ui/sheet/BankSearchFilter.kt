/*
 * Filters the bank list sheet's banks by a search query and updates the adapter, the list title
 * and the not-found message to match.
 */
package app.ui.sheet

import app.format.setVisible
import app.ui.binding.BottomSheetBeneficiaryBankBinding
import com.elvera.mbanking.R

class BankSearchFilter(private val fragment: BankListSheet) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        val binding = fragment.binding as BottomSheetBeneficiaryBankBinding
        // A blank query, such as one made only of spaces, restores the full list and the default
        // title.
        if (!p1.isBlank()) {
            binding.listTitleText.text = binding.root.context.getString(R.string.search_result)

            // Matching is a case-insensitive substring test, so "ank" matches "Bank A". Null
            // entries and null names never match.
            val filteredList = fragment.bankList?.filter {
                it?.bankName?.contains(p1, ignoreCase = true) == true
            }
            fragment.adapter.submitList(filteredList)

            // When the sheet's bank list is null, the filtered list is also null and both
            // visibilities stay as they were.
            filteredList?.let {
                binding.bankRecycler.setVisible(it.isNotEmpty())
            }

            filteredList?.let {
                binding.bankNotFoundText.setVisible(it.isEmpty())
            }
        } else {
            fragment.adapter.submitList(fragment.bankList)
            binding.bankRecycler.setVisible(true)
            binding.bankNotFoundText.setVisible(false)
            binding.listTitleText.text = binding.root.context.getString(R.string.lists_of_bank)
        }
    }
}

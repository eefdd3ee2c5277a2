/*
 * Filters the owning bank picker's list by the typed query, matching bank names without regard to
 * case. It switches the list title, the recycler and the not-found text to match the result. A
 * blank query restores the full list and hides the not-found text.
 */
package app.ui.sheet

import app.format.setVisible
import com.elvera.mbanking.R

internal class BankQueryListener(private val owner: BankPickerSheet) : (String) -> Unit {

    override operator fun invoke(query: String) {
        if (query.isNotBlank()) {
            owner.binding.listTitleText.text = owner.binding.root.context.getString(R.string.search_result)
            val listFilter = owner.bankList.filter {
                // Matches anywhere in the name, so "ban" matches "Bank A" and "Urban".
                it.bankname.contains(query, true)
            }

            owner.bankAdapter.submitList(listFilter)
            owner.binding.bankRecycler.setVisible(listFilter.isNotEmpty())
            owner.binding.bankNotFoundText.setVisible(listFilter.isEmpty())
        } else {
            owner.bankAdapter.submitList(owner.bankList)
            owner.binding.bankRecycler.setVisible(true)
            owner.binding.bankNotFoundText.setVisible(false)
            owner.binding.listTitleText.text = owner.binding.root.context.getString(R.string.lists_of_bank)
        }
    }
}

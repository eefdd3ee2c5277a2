/*
 * Mirrors adapter events into the option sheet. A checked position updates its selected index, and
 * a selected item updates its selected option and refreshes button visibility.
 */
package app.ui.sheet

import app.model.GeneralOptionModel
import app.ui.adapter.OptionListAdapter

internal class SelectionListener(private val owner: OptionListSheet) : OptionListAdapter.OptionListener {

    override fun onOptionChecked(position: Int) {
        owner.selectedIndex = position
    }

    override fun onOptionSelected(item: GeneralOptionModel?) {
        owner.selectedOption = item
        owner.updateButtonVisibility()
    }
}

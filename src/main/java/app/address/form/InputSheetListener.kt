/*
 * Handles the payday selection sheet: a chosen item is written into the payday field and the sheet
 * dismissed, closing also dismisses it, and confirm does nothing.
 */
package app.address.form

import app.ui.sheet.ItemSelectionSheet

class InputSheetListener(
    private val fragment: OccupationFragment
) : ItemSelectionSheet.ItemSelectionCallback {
    override fun onItemSelected(item: String) {
        fragment.binding.tvPayday.setText(item)
        fragment.paydaySheet.dismiss()
    }

    override fun onConfirm() {}
    override fun onClose() { fragment.paydaySheet.dismiss() }
}

/*
 * Dismisses the address sheet, then calls onClose on its listener, if one is set.
 */
package app.ui.sheet

class DismissSecondarySheetAction(private val sheet: AddressSheet) : (Any?) -> Unit {
    override fun invoke(clicked: Any?) {
        sheet.bottomSheet.dismiss()
        sheet.listener?.onClose()
    }
}

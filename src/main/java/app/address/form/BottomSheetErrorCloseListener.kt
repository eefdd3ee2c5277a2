/*
 * Dismisses the fragment's bottomSheetError when the error sheet reports that it was closed.
 */
package app.address.form

import app.ui.sheet.ErrorSheet

class BottomSheetErrorCloseListener(
    private val fragment: ContactInfoFragment
) : ErrorSheet.ErrorSheetListener {
    override fun onClose() {
        fragment.bottomSheetError.dismiss()
    }
}

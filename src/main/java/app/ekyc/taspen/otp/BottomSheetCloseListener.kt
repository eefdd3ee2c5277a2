/*
 * Dismisses the given LetsStartFragment's error sheet when the sheet reports a close.
 */
package app.ekyc.taspen.otp

import app.ui.sheet.ErrorSheet

class BottomSheetCloseListener(private val fragment: LetsStartFragment) : ErrorSheet.ErrorSheetListener {
    override fun onClose() {
        fragment.bottomSheetError.dismiss()
    }
}

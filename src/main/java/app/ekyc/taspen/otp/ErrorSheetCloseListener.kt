/*
 * Dismisses the fragment's stored global error sheet when that sheet reports a close.
 */
package app.ekyc.taspen.otp

import app.ui.sheet.GlobalErrorSheet

class ErrorSheetCloseListener(
    private val fragment: PersonalDataFragment
) : GlobalErrorSheet.CloseListener {
    override fun onClose() {
        fragment.bottomSheetErrorGlobal.dismiss()
    }
}

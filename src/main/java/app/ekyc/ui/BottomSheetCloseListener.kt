/*
 * Dismisses the referral fragment's error sheet when that sheet reports it has closed.
 */
package app.ekyc.ui

import app.ui.sheet.ErrorSheet

class BottomSheetCloseListener(private val fragment: ReferralCodeFragment) : ErrorSheet.ErrorSheetListener {

    override fun onClose() {
        fragment.bottomSheetError.dismiss()
    }
}

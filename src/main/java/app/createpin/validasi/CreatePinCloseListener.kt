/*
 * Reopens the activity's PIN bottom sheet when the fingerprint sheet reports that it closed.
 */
package app.createpin.validasi

import app.ui.sheet.FingerprintSheet
import com.elvera.mbanking.view.setPinCC.CreatePinValidasiActivity

class CreatePinCloseListener(private val activity: CreatePinValidasiActivity) : FingerprintSheet.FingerprintCloseListener {
    override fun onClose() {
        activity.showPinBottomSheet()
    }
}

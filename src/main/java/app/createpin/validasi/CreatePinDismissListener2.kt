/*
 * Works like the close listener: when the fingerprint sheet closes, the activity's PIN bottom
 * sheet is shown again.
 */
package app.createpin.validasi

import app.ui.sheet.FingerprintSheet
import com.elvera.mbanking.view.setPinCC.CreatePinValidasiActivity

class CreatePinDismissListener2(private val activity: CreatePinValidasiActivity) : FingerprintSheet.FingerprintCloseListener {
    override fun onClose() {
        activity.showPinBottomSheet()
    }
}

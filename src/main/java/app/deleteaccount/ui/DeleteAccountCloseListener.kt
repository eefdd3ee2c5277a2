/*
 * Listener for the fingerprint sheet whose onClose does nothing.
 */
package app.deleteaccount.ui

import app.ui.sheet.FingerprintSheet

internal class DeleteAccountCloseListener : FingerprintSheet.FingerprintCloseListener {
    override fun onClose() {
        // no-op
    }
}

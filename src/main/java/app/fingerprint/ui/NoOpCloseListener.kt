/*
 * Close listener for the fingerprint sheet that ignores the close event.
 */
package app.fingerprint.ui

import app.ui.sheet.FingerprintSheet

class NoOpCloseListener : FingerprintSheet.FingerprintCloseListener {
    override fun onClose() = Unit
}

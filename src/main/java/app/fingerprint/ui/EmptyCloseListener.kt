/*
 * Close listener for the fingerprint sheet whose onClose does nothing.
 */
package app.fingerprint.ui

import app.ui.sheet.FingerprintSheet

class EmptyCloseListener : FingerprintSheet.FingerprintCloseListener {
    override fun onClose() = Unit
}

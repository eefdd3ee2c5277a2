package app.feature.fingerprint

import app.ui.sheet.FingerprintSheet

/**
 * For places where a FingerprintSheet needs a close listener but closing calls for no follow-up.
 */
class NoOpCloseListener : FingerprintSheet.FingerprintCloseListener {
    // Do nothing on close
    override fun onClose() {}
}

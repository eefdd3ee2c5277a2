/*
 * Fingerprint dialog callback used by createFingerprintDialogNew, adding onAuthSucceeded.
 */
package app.ui.callbacks

interface FingerprintCallback {
    fun onMessage(message: String)
    fun onCancel()
    fun onAuthError()
    fun onAuthSucceeded()
}

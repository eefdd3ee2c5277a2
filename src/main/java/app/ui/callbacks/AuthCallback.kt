/*
 * Callback given to DialogHelper.createFingerprintDialog for its fingerprint prompt events.
 */
package app.ui.callbacks

interface AuthCallback {
    fun onMessage(message: String)
    fun onCancel()
    fun onAuthError()
}

/*
 * Two-method callback for a choice between confirming and cancelling.
 */
package app.ui.callbacks

interface ConfirmListener {
    fun onConfirm()
    fun onCancel()
}

/*
 * Confirm and cancel callback driven by DialogHelper's confirm dialog buttons.
 */
package app.ui.callbacks

interface DialogActionListener {
    fun onConfirm()
    fun onCancel()
}

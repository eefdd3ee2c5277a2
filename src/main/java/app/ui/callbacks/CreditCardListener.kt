/*
 * Callback passed to DialogHelper.createCardListDialog for its close button.
 */
package app.ui.callbacks

interface CreditCardListener {
    fun onClose()
}

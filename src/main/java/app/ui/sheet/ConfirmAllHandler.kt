/*
 * Dismisses the AddressSheet, then sends false and its last address to the listener, if set;
 * addresses must be non-empty.
 */
package app.ui.sheet

import android.view.View

class ConfirmAllHandler(
    private val owner: AddressSheet
) : (View?) -> Unit {
    override fun invoke(view: View?) {
        owner.bottomSheet.dismiss()
        owner.listener?.onAddressSelected(false, owner.addresses.last())
    }
}

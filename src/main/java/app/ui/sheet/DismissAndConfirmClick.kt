/*
 * Dismisses the address sheet and reports a selection to its optional listener, passing true and
 * no address.
 */
package app.ui.sheet

import android.view.View

internal class DismissAndConfirmClick(private val owner: AddressSheet) : (View) -> Unit {

    override operator fun invoke(view: View) {
        owner.bottomSheet.dismiss()
        owner.listener?.onAddressSelected(true, null)
    }
}

/*
 * Dismisses the address sheet, then hands the address at the selected index to the listener. An
 * index outside the address list is recorded instead of thrown.
 */
package app.ui.sheet

import android.view.View
import app.util3.AppHelper

internal class DismissAndPickHandler(private val owner: AddressSheet) : (View) -> Unit {

    override operator fun invoke(view: View) {
        owner.bottomSheet.dismiss()
        try {
            owner.listener?.onSeeDetail(owner.addresses[owner.selectedIndex])
        } catch (exception: IndexOutOfBoundsException) {
            AppHelper.recordException(exception)
        }
    }
}

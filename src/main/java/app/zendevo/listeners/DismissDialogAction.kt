/*
 * Click handler that dismisses the dialog it was built with and ignores the clicked view.
 */
package app.zendevo.listeners

import android.app.AlertDialog
import android.view.View

class DismissDialogAction(private val dialog: AlertDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
    }
}

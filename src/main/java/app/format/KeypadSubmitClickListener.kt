/*
 * On click, dismisses the dialog and then passes key "s" to onKeyPressed.
 */
package app.format

import android.view.View

class KeypadSubmitClickListener(
    private val dialog: androidx.appcompat.app.AlertDialog,
    private val onKeyPressed: (String) -> Unit
) : (View) -> Unit {
    override fun invoke(p1: View) {
        dialog.dismiss()
        onKeyPressed("s")
    }
}

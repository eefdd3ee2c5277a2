/*
 * On click, dismisses the dialog and then reports key "d" to onKeyPressed.
 */
package app.format

import android.view.View

class KeypadDeleteClickListener(
    private val dialog: androidx.appcompat.app.AlertDialog,
    private val onKeyPressed: (String) -> Unit
) : (View) -> Unit {
    override fun invoke(v: View) {
        dialog.dismiss()
        onKeyPressed("d")
    }
}

/*
 * A click listener whose onSafeClick override dismisses the AlertDialog passed to its constructor.
 */
package app.ui.listener

import android.app.AlertDialog
import android.view.View
import app.util3.DebouncedClickListener

class DialogDismissClick(private val dialog: AlertDialog) : DebouncedClickListener() {

    override fun onSafeClick(v: View?) {
        dialog.dismiss()
    }
}

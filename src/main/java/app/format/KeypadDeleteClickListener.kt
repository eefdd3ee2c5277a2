package app.format

import android.view.View

class KeypadDeleteClickListener(
    private val dialog: l.b.c.m_2,
    private val onKeyPressed: (String) -> Unit
) : (View) -> Unit {
    /**
     * The dialog is dismissed before "d" is sent to the key handler.
     */
    override fun invoke(v: View) {
        dialog.dismiss()
        onKeyPressed("d")
    }
}

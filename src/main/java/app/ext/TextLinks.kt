package app.ext

import android.graphics.Paint
import android.view.View
import android.widget.TextView
import app.format.setClickListener

/** Shows the text underlined (when [underline]) as a link, and runs [onClick] on a tap. */
fun TextView.underlineAsLink(underline: Boolean, onClick: (View) -> Unit) {
    if (underline) {
        paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }
    setClickListener(false, onClick)
}

package app.mobile.core.format

import android.view.View
import app.format.hide as hideView
import app.format.show as showView

// The view helpers the PLN receipt imports from this package; here they live in app.format.
fun View.show() = showView()
fun View.hide() = hideView()

package app.ui.core.extension

import android.view.View
import app.format.formatCurrency as formatRupiah
import app.format.hide as hideView
import app.format.setVisible as setViewVisible
import app.format.show as showView

// The view and amount helpers the PDAM receipt imports from this package; here they live in
// app.format.
fun View.show() = showView()
fun View.hide() = hideView()
fun View.setVisible(isVisible: Boolean) = setViewVisible(isVisible)
fun Long.formatCurrency(): String = formatRupiah()

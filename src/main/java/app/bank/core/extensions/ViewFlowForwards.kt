package app.bank.core.extensions

import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.format.hide as hideView
import app.format.hideKeyboard as hideKeyboardView
import app.format.show as showView
import app.util2.collectWhenStarted as collectStarted
import app.util2.removeWhitespace as removeSpaces
import kotlinx.coroutines.CoroutineScope

// The view, text and flow helpers the prepaid (Gojek/Grab) form imports from this package; here
// they live in app.format and app.util2.
fun View.show() = showView()
fun View.hide() = hideView()
fun View.hideKeyboard(isClearedFocus: Boolean = false) = hideKeyboardView(isClearedFocus)
fun CharSequence?.removeWhitespace(): String = removeSpaces()

/** Runs [collector] with a scope of the screen's each time the screen is started. */
fun LifecycleOwner.collectWhenStarted(collector: (CoroutineScope) -> Unit) = collectStarted { collector(this) }

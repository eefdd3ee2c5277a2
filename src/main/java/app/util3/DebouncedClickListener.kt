package app.util3

import android.os.SystemClock
import android.view.View

/** Ignores clicks that arrive within [delayMillis] of the last handled click. */
abstract class DebouncedClickListener(isShortDelay: Boolean = false) : View.OnClickListener {

    private val delayMillis: Long = if (isShortDelay) 1000L else 2000L
    private var lastClickTime = 0L

    abstract fun onSafeClick(view: View?)

    override fun onClick(view: View) {
        // The first click passes because elapsedRealtime counts from boot. With a 2000 ms delay, a
        // click handled at 10000 blocks clicks at 11500 and allows one at 12000.
        if (SystemClock.elapsedRealtime() - lastClickTime < delayMillis) return
        // Only handled clicks reset the window, so ignored clicks never extend it.
        lastClickTime = SystemClock.elapsedRealtime()
        onSafeClick(view)
    }
}

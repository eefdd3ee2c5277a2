/*
 * Controls screenshot watching for one screen and how the screen reacts. registerObserver starts a
 * ScreenshotObserver on external images and never adds a second one while one is held. When the
 * observer reports a screenshot, the layout is blurred or hidden and a GlobalErrorSheet prompt is
 * shown. Showing the prompt unregisters the observer; closing it registers the observer again and
 * undoes the blur. An attach-state listener drops the registration while the layout is off the
 * window and restores it when the layout returns.
 */
package app.debit.form.layout

import android.content.Context
import android.database.ContentObserver
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import app.format.hide
import app.format.show
import app.ui.sheet.GlobalErrorSheet
import com.elvera.mbanking.R

class ScreenshotWatcher(
    val context: Context,
    val layout: View,
    val dummyImage: ImageView,
    val fragmentManager: FragmentManager
) {

    /**
     * Null means no observer is currently registered.
     */
    var observer: ContentObserver? = null

    // Unregisters when the screen's view leaves the window and registers again if it returns.
    private val attachListener = object : View.OnAttachStateChangeListener {
        // Set only when a live observer was dropped on detach, so reattaching never starts
        // watching that was never started.
        private var wasRegistered = false

        override fun onViewAttachedToWindow(v: View) {
            if (wasRegistered) {
                wasRegistered = false
                registerObserver()
            }
        }

        override fun onViewDetachedFromWindow(v: View) {
            observer?.let {
                context.contentResolver.unregisterContentObserver(it)
                observer = null
                wasRegistered = true
            }
        }
    }

    init {
        layout.addOnAttachStateChangeListener(attachListener)
    }

    fun registerObserver() {
        if (observer == null) {
            // The main-looper handler runs onChange on the main thread, where it changes views.
            val newObserver = ScreenshotObserver(this, Handler(Looper.getMainLooper()))
            // notifyForDescendants is true, so changes to individual image URIs under the
            // collection are delivered too.
            context.contentResolver.registerContentObserver(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                true,
                newObserver
            )
            observer = newObserver
        }
    }

    fun showPrompt() {
        val listener = CloseListener()
        val dialog = GlobalErrorSheet(
            context.resources.getString(R.string.title_screenshot),
            context.resources.getString(R.string.body_screenshot),
            context.getString(R.string.ok),
            R.drawable.ic_screenshot,
            listener
        )

        // The listener needs the sheet reference to dismiss it on close.
        listener.sheet = dialog
        dialog.show(fragmentManager, dialog.tag)
        observer?.let {
            context.contentResolver.unregisterContentObserver(it)
        }
        observer = null

    }

    fun showBlurredPreview() {
        // A width of zero means the layout is not measured yet, and captureBlurred cannot draw it.
        // The capture is then deferred to a global layout listener given this watcher.
        if (layout.width > 0) {
            layout.hide()
            dummyImage.show()
            val bitmap = captureBlurred(layout)
            dummyImage.setImageBitmap(bitmap)
        } else {
            layout.viewTreeObserver.addOnGlobalLayoutListener(
                ImageLayoutListener(this)
            )
        }
    }


    inner class CloseListener : GlobalErrorSheet.CloseListener {
        var sheet: GlobalErrorSheet? = null


        override fun onClose() {
            sheet?.dismiss()
            registerObserver()

            // This undoes whichever cover ScreenshotObserver applied: the RenderEffect on API 31
            // and above, or the image swap below that.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                layout.setRenderEffect(null)
            } else {
                layout.show()
                dummyImage.hide()
            }

        }

    }
}

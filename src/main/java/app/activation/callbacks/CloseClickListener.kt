package app.activation.callbacks

import android.view.View
import app.util3.DebouncedClickListener
import com.elvera.mbanking.view.activation.RegisterActivity

/**
 * Closes RegisterActivity when the close button is pressed.
 */
class CloseClickListener(private val activity: RegisterActivity) : DebouncedClickListener() {
    /**
     * Ends only this activity; earlier screens in the back stack remain.
     */
    override fun onSafeClick(v: View?) {
        activity.finish()
    }
}

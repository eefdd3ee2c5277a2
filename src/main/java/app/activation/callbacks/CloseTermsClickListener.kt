package app.activation.callbacks

import android.view.View
import app.util3.DebouncedClickListener
import com.elvera.mbanking.view.activation.TermsAndConditionActivity

/**
 * Closes the TermsAndConditionActivity when the close button is pressed.
 */
class CloseTermsClickListener(private val activity: TermsAndConditionActivity) : DebouncedClickListener() {
    override fun onSafeClick(v: View?) {
        // Ends only this screen; Back returns to the activity that opened it.
        activity.finish()
    }
}

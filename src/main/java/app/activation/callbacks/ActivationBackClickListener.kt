/*
 * Closes the activation screen when its back control is tapped, through the debounced click
 * handling of DebouncedClickListener.
 */
package app.activation.callbacks

import android.view.View
import app.util3.DebouncedClickListener
import com.elvera.mbanking.view.activation.ActivasiActivity

class ActivationBackClickListener(
    private val activity: ActivasiActivity
) : DebouncedClickListener() {

    override fun onSafeClick(view: View?) {
        activity.finish()
    }
}

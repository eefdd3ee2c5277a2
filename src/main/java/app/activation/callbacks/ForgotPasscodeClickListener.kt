/*
 * Opens ForgotPasscodeFormActivity from the activation screen on a debounced tap. The activation
 * screen is not finished, so back returns to it.
 */
package app.activation.callbacks

import android.content.Intent
import android.view.View
import app.util3.DebouncedClickListener
import com.elvera.mbanking.view.activation.ActivasiActivity
import com.elvera.mbanking.view.forgot.ForgotPasscodeFormActivity

class ForgotPasscodeClickListener(
    private val activity: ActivasiActivity
) : DebouncedClickListener() {

    override fun onSafeClick(view: View?) {
        activity.apply {
            startActivity(Intent(this, ForgotPasscodeFormActivity::class.java))
        }
    }
}

/*
 * Starts ActivasiActivity from the terms screen on a debounced click. It does not finish the terms
 * screen.
 */
package app.activation.callbacks

import android.content.Intent
import android.view.View
import app.util3.DebouncedClickListener
import com.elvera.mbanking.view.activation.ActivasiActivity
import com.elvera.mbanking.view.activation.TermsAndConditionActivity

/**
 * Opens the activation page when the activate button is clicked.
 */
class OpenActivationClick(private val activity: TermsAndConditionActivity) : DebouncedClickListener() {
    override fun onSafeClick(v: View?) {
        activity.startActivity(Intent(activity, ActivasiActivity::class.java))
    }
}

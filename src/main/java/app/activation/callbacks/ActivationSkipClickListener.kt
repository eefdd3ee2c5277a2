/*
 * Handles the skip choice on the fingerprint activation screen. It saves the "isFinger" flag as
 * "false" in secure preferences, then starts the intent built by createNextIntent.
 */
package app.activation.callbacks

import android.view.View
import androidx.core.app.ActivityCompat
import app.transfer.TransferOption
import app.util3.DebouncedClickListener
import com.elvera.mbanking.view.activation.FingerprintActivationActivity

class ActivationSkipClickListener(
    private val activity: FingerprintActivationActivity
) : DebouncedClickListener() {

    override fun onSafeClick(view: View?) {
        activity.apply {
            val toDbFinger = TransferOption("isFinger", "false")

            securePreferences.savePref(toDbFinger)

            startActivity(createNextIntent())
            // Only for the ACTIVATION destination are all activities of this task affinity
            // finished as well.
            if (destination == FingerprintActivationActivity.Destination.ACTIVATION) ActivityCompat.finishAffinity(this)
        }
    }
}

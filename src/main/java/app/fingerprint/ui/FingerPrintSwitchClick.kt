/*
 * Handles a tap on the fingerprint switch and warns when the device lacks biometric hardware. If
 * biometrics are ready, it launches the passcode activity with the switch state. Otherwise it
 * inverts the switch's checked state and opens system settings.
 */
package app.fingerprint.ui

import android.content.Intent
import android.provider.Settings
import android.view.View
import com.elvera.mbanking.databinding.ActivityProfileBinding
import app.util2.hasBiometricHardware
import app.util2.isBiometricReady
import com.elvera.mbanking.R
import com.elvera.mbanking.view.fingerPrint.FingerPrintInputPasscodeActivity

/** Fingerprint switch — opens the passcode activity or jumps to system settings */
internal class FingerPrintSwitchClick(
    private val fragment: ProfileFragment,
    private val binding: ActivityProfileBinding
) : Function1<View?, Unit> {

    override fun invoke(p1: View?) {
        if (!fragment.requireActivity().applicationContext.hasBiometricHardware()) {
            fragment.util.showInfoToast(
                fragment.requireActivity().applicationContext,
                fragment.getString(R.string.finger_toast_1)
            )
        }

        // The no-hardware toast does not return early, so this readiness check still runs.
        if (fragment.context?.isBiometricReady() == true) {
            val intent = fragment.activity?.let { activity ->
                Intent(
                    activity,
                    FingerPrintInputPasscodeActivity::class.java
                ).also { inten ->
                    inten.putExtra("FP_switch_status", binding.btnSwitch.isChecked)
                }
            }

            // The FP_switch_status extra holds the switch's checked state as read during this
            // click, and the launch passes null as its second argument.
            fragment.activityLauncher.launch(intent, null)
        } else {
            binding.btnSwitch.isChecked = !binding.btnSwitch.isChecked
            fragment.startActivity(Intent(Settings.ACTION_SETTINGS))
        }
    }
}

/*
 * Starts fingerprint enrolment from the fingerprint activation screen. From Android M onward it
 * passes a FingerprintEnrollLambda to verifyFingerprintSupport. On older versions it checks the
 * device itself. If biometrics are ready, it shows a custom dialog and subscribes to RxFingerprint
 * authentication. If hardware exists but is not ready, it opens a settings screen. If there is no
 * hardware, it shows an error toast.
 */
package app.activation.callbacks

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import app.util2.hasBiometricHardware
import app.util2.isBiometricReady
import app.util2.verifyFingerprintSupport
import app.util3.AppHelper
import app.util3.DebouncedClickListener
import com.elvera.mbanking.R
import com.elvera.mbanking.view.activation.FingerprintActivationActivity
import io.reactivex.internal.functions.Functions

class FingerprintClickListener(
    private val activity: FingerprintActivationActivity
) : DebouncedClickListener() {

    override fun onSafeClick(view: View?) {
        activity.apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                verifyFingerprintSupport(FingerprintEnrollLambda(this))
            } else {
                if (hasBiometricHardware()) {
                    if (isBiometricReady()) {
                        // The custom_fingerprint layout is inflated with no parent and set on the
                        // activity's dialogBuilder. The builder is made non-cancelable, so back or
                        // an outside tap is not meant to dismiss it.
                        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                        val fingerprintLayout = inflater.inflate(R.layout.custom_fingerprint, null)
                        dialogBuilder.setView(fingerprintLayout)
                        dialogBuilder.setCancelable(false)

                        //get reference to image
                        val pic = fingerprintLayout.findViewById<ImageView>(R.id.finger)
                        val closeFinger = fingerprintLayout.findViewById<ImageView>(R.id.imgBatal)
                        // The imgBatal image is the manual way out and gets
                        // FingerprintCancelClickListener. The subscription stored in disposables
                        // below sends each authentication status, with the finger image, to
                        // FingerprintStatusConsumer. Errors go to FingerprintErrorConsumer, and
                        // completion and subscription use empty handlers.
                        closeFinger.setOnClickListener(FingerprintCancelClickListener(this))

                        //setup fingerprint detector
                        disposables = com.mtramin.rxfingerprint.RxFingerprint.authenticate(this).subscribe(
                            FingerprintStatusConsumer(this, pic),
                            FingerprintErrorConsumer(this),
                            Functions.EMPTY_ACTION,
                            Functions.emptyConsumer()
                        )

                        // The window background is made transparent before showing, so only the
                        // custom layout's own shapes are drawn.
                        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        dialog.show()
                    } else {
                        // Starting a settings activity can throw, for example when no activity
                        // handles the intent. The exception is recorded through AppHelper instead
                        // of escaping the click.
                        try {
                            startActivity(
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                                    Intent(Settings.ACTION_FINGERPRINT_ENROLL)
                                else
                                    Intent(Settings.ACTION_SETTINGS)
                            )
                        } catch (e: Exception) {
                            AppHelper.recordException(e)
                        }
                    }
                } else {
                    // No biometric hardware: an error toast with the finger_ss icon and the
                    // finger_toast_1 text.
                    tools.showErrorToast(
                        this,
                        R.drawable.finger_ss,
                        "Oops",
                        getString(R.string.finger_toast_1)
                    )
                }
            }
        }
    }
}

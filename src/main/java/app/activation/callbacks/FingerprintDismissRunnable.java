/*
 * Closes the fingerprint dialog, then continues the activation flow. FingerprintStatusConsumer
 * posts it 500 ms after a successful scan, so the success image shows first.
 */
package app.activation.callbacks;

import com.elvera.mbanking.view.activation.FingerprintActivationActivity;

public final class FingerprintDismissRunnable implements Runnable {

    public final FingerprintActivationActivity activity;

    public FingerprintDismissRunnable(FingerprintActivationActivity ref) {
        this.activity = ref;
    }

    @Override
    public final void run() {
        FingerprintActivationActivity self = activity;
        self.getDialog().dismiss();
        self.proceedAfterFingerprint();
    }
}

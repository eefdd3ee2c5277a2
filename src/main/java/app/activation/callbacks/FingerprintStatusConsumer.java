/*
 * Reacts to each fingerprint scan result. A failed match shows a failure dialog and the failed
 * image, and a help event shows its text as a short toast. A successful match shows the success
 * image and hands off to FingerprintDismissRunnable after a delay.
 */
package app.activation.callbacks;

import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.Toast;

import com.elvera.mbanking.R;
import com.elvera.mbanking.view.activation.FingerprintActivationActivity;

public final class FingerprintStatusConsumer implements io.reactivex.functions.Consumer {

    public final FingerprintActivationActivity activity;
    public final ImageView imageView;

    public FingerprintStatusConsumer(FingerprintActivationActivity activityRef, ImageView imageRef) {
        this.activity = activityRef;
        this.imageView = imageRef;
    }

    @Override
    public final void accept(Object obj) {
        FingerprintActivationActivity self = activity;
        ImageView img = imageView;
        // The raw Consumer receives Object, so this cast assumes every value is a
        // FingerprintAuthenticationResult; anything else throws ClassCastException.
        com.mtramin.rxfingerprint.data.FingerprintAuthenticationResult result = (com.mtramin.rxfingerprint.data.FingerprintAuthenticationResult) obj;

        com.mtramin.rxfingerprint.data.FingerprintResult code = result.getResult();
        switch (code) {
            case FAILED:
                self.getTools().showDismissibleFailedDialog(
                        self,
                        R.drawable.finger_ss,
                        "Oops",
                        self.getString(R.string.finger_toast_2)
                );
                img.setImageResource(R.drawable.fingerprint_3gagal);
                break;
            case HELP:
                String msg = result.getMessage();
                // Null or empty help text is skipped, so no blank toast appears.
                if (msg != null && !(msg.length() == 0)) {
                    self.getTools().showInfoToastWithDuration(self, result.getMessage(), Toast.LENGTH_SHORT);
                }
                break;
            case AUTHENTICATED:
                img.setImageResource(R.drawable.fingerprint_3berhasil);
                // The 500 ms delay on the main looper leaves the success image on screen before
                // the dialog closes and the flow moves on.
                new Handler(Looper.getMainLooper())
                        .postDelayed(new FingerprintDismissRunnable(self), 500L);
                break;
        }
    }
}

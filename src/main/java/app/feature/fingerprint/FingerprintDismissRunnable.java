/*
 * Closes the fingerprint flow after a successful scan. It dismisses the scan dialog, sets
 * RESULT_OK with an empty intent, then finishes the activity so the caller receives that result.
 */
package app.feature.fingerprint;

import android.app.Activity;
import android.content.Intent;

public class FingerprintDismissRunnable implements Runnable {
    public final FingerprintResultConsumer resultListener;

    @Override
    public void run() {
        FingerprintResultConsumer fingerprintResultConsumer = resultListener;
        fingerprintResultConsumer.activity.dialog.dismiss();
        Intent intent = new Intent();
        fingerprintResultConsumer.activity.setResult(Activity.RESULT_OK, intent);
        fingerprintResultConsumer.activity.finish();
    }

    public FingerprintDismissRunnable(FingerprintResultConsumer fingerprintResultConsumer) {
        this.resultListener = fingerprintResultConsumer;
    }
}

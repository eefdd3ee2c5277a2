/*
 * Handles an error from the fingerprint authentication stream. It dismisses the scan dialog first,
 * then shows a failure dialog with the try-again-later message in its place. The error object
 * itself is not inspected.
 */
package app.feature.fingerprint;

import com.elvera.mbanking.R;
import com.elvera.mbanking.view.fingerPrint.FingerprintActivity;

public final class FingerprintErrorHandler implements io.reactivex.functions.Consumer {
    public final FingerprintActivity activity;

    @Override
    public final void accept(Object obj) {
        FingerprintActivity fingerprintActivity = activity;
        fingerprintActivity.dialog.dismiss();
        fingerprintActivity.authHelper.showDismissibleFailedDialog(fingerprintActivity, R.drawable.finger_ss, "Oops",
                fingerprintActivity.getString(R.string.try_again_later));
    }

    public FingerprintErrorHandler(FingerprintActivity fingerprintActivity) {
        this.activity = fingerprintActivity;
    }
}

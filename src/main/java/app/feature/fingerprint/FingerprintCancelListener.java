package app.feature.fingerprint;

import android.view.View;

import com.elvera.mbanking.view.fingerPrint.FingerprintActivity;

/**
 * Cancel button of the scan dialog. It calls promptCallback.dispose() before closing the dialog, so both
 * fields must already be set, as the setup listener does.
 */
public class FingerprintCancelListener implements View.OnClickListener {
    public final FingerprintActivity activity;

    @Override
    public void onClick(View view) {
        FingerprintActivity fingerprintActivity = activity;
        fingerprintActivity.promptCallback.dispose();
        fingerprintActivity.dialog.dismiss();
    }

    public FingerprintCancelListener(FingerprintActivity fingerprintActivity) {
        this.activity = fingerprintActivity;
    }
}

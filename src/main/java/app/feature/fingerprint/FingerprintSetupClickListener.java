/*
 * Starts fingerprint authentication from a click. Without biometric hardware it shows a failure
 * dialog. With hardware that is not ready it opens system settings. Otherwise it builds a
 * non-cancelable custom dialog, subscribes to authentication and shows the dialog. The
 * subscription's Disposable goes into promptCallback for the cancel button, and the result and
 * error consumers later read activity.dialog, which is assigned here before show().
 */
package app.feature.fingerprint;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.elvera.mbanking.R;
import com.elvera.mbanking.view.fingerPrint.FingerprintActivity;

import app.util3.AppHelper;

public final class FingerprintSetupClickListener implements View.OnClickListener {
    public final FingerprintActivity activity;

    @Override
    public final void onClick(View view) {
        FingerprintActivity fingerprintActivity = activity;
        if (app.util2.AppUtilsKt.hasBiometricHardware(fingerprintActivity)) {
            if (app.util2.AppUtilsKt.isBiometricReady(fingerprintActivity)) {
                fingerprintActivity.dialogBuilder = new AlertDialog.Builder(fingerprintActivity);
                // The inflater and the inflated layout are also stored on the activity. rootView
                // is then used to find both the fingerprint icon and the cancel button.
                View dialogView = fingerprintActivity.rootView = (fingerprintActivity.inflater = (LayoutInflater) fingerprintActivity.getSystemService("layout_inflater"))
                        .inflate(R.layout.custom_fingerprint, null);
                fingerprintActivity.dialogBuilder.setView(dialogView);
                // Not cancelable, so the imgBatal button is the way out, and it calls
                // promptCallback.dispose() before dismissing.
                fingerprintActivity.dialogBuilder.setCancelable(false);
                ImageView fingerIcon = (ImageView) fingerprintActivity.rootView.findViewById(R.id.finger);
                ((ImageView) fingerprintActivity.rootView.findViewById(R.id.imgBatal)).setOnClickListener(new FingerprintCancelListener(fingerprintActivity));
                // Subscribing starts the scan. Results go to FingerprintResultConsumer, which
                // updates fingerIcon, and errors go to FingerprintErrorHandler. The completion and
                // subscription callbacks do nothing.
                fingerprintActivity.promptCallback = com.mtramin.rxfingerprint.RxFingerprint.authenticate(fingerprintActivity).subscribe(new FingerprintResultConsumer(fingerprintActivity, fingerIcon),
                        new FingerprintErrorHandler(fingerprintActivity), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
                fingerprintActivity.dialog = fingerprintActivity.dialogBuilder.create();
                // Transparent window background for the custom dialog layout
                fingerprintActivity.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                fingerprintActivity.dialog.show();
            } else {
                try {
                    // On API 28 and later this opens fingerprint enrollment; on older versions it
                    // opens the general settings screen. If starting the activity throws, the
                    // exception is only logged.
                    fingerprintActivity.startActivity(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? new Intent("android.settings.FINGERPRINT_ENROLL")
                            : new Intent("android.settings.SETTINGS"));
                } catch (Exception exception) {
                    AppHelper.logException(exception);
                }
            }
        } else {
            fingerprintActivity.authHelper.showDismissibleFailedDialog(fingerprintActivity, R.drawable.finger_ss, "Oops",
                    fingerprintActivity.getString(R.string.finger_toast_1));
        }
    }

    public FingerprintSetupClickListener(FingerprintActivity fingerprintActivity) {
        this.activity = fingerprintActivity;
    }
}

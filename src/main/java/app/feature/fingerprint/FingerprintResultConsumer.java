/*
 * Reacts to each result that the setup listener's authentication subscription emits. It switches
 * on the result's ordinal to update the dialog's fingerprint icon or show feedback.
 */
package app.feature.fingerprint;

import android.os.Handler;
import android.widget.ImageView;

import com.elvera.mbanking.R;
import com.elvera.mbanking.view.fingerPrint.FingerprintActivity;

public class FingerprintResultConsumer implements io.reactivex.functions.Consumer {
    public final FingerprintActivity activity;
    public final ImageView iconView;

    @Override
    public void accept(Object obj) {
        com.mtramin.rxfingerprint.data.FingerprintAuthenticationResult result;
        result = (com.mtramin.rxfingerprint.data.FingerprintAuthenticationResult) obj;
        // Ordinal 0 shows a failure dialog and the failed icon. Ordinal 1 toasts the result
        // message, but only when it is non-empty. Ordinal 2 shows the success icon and, through a
        // new Handler on the current thread, runs the close 2000 ms later. Any other ordinal does
        // nothing.
        switch (result.getResult().ordinal()) {
            case 0:
                activity.authHelper.showDismissibleFailedDialog(activity, R.drawable.finger_ss, "Oops", activity.getString(R.string.finger_toast_2));
                iconView.setImageResource(R.drawable.fingerprint_3gagal);
                break;
            case 1:
                if (result.getMessage() != null && !result.getMessage().isEmpty()) {
                    activity.authHelper.showInfoToastWithDuration(activity, result.getMessage(), 0);
                }
                break;
            case 2:
                iconView.setImageResource(R.drawable.fingerprint_3berhasil);
                (new Handler()).postDelayed(new FingerprintDismissRunnable(this), 2000L);
                break;
        }

    }

    public FingerprintResultConsumer(FingerprintActivity fingerprintActivity, ImageView imageView) {
        this.activity = fingerprintActivity;
        this.iconView = imageView;
    }
}

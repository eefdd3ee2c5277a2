package app.ui.listener;

import android.os.Build;

import app.ui.callbacks.DialogHelper;
import app.util2.AppUtilsKt;

import com.elvera.mbanking.activity.MyCreditCardActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Offers fingerprint login only when "isFinger" is "true". Otherwise nothing is shown.
 */
public final class CreditCardFingerprintRunnable implements Runnable {
    public final MyCreditCardActivity activity;

    public CreditCardFingerprintRunnable(MyCreditCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // API 23 and above use the biometric prompt. Below that, the dialog appears only if the
        // device supports fingerprints.
        if (Build.VERSION.SDK_INT >= 23 && Intrinsics.areEqual(activity.getSecurePreferences().getString("isFinger"), "true")) {
            AppUtilsKt.showBiometricPrompt(activity, new CreditCardFingerprintCallback(activity));
        } else if (AppUtilsKt.isBiometricReady(activity) && Intrinsics.areEqual(activity.getSecurePreferences().getString("isFinger"), "true")) {
            activity.fingerprintDialog = DialogHelper.showFingerprintDialog(activity, activity);
        }
    }
}

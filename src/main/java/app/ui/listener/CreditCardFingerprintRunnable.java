/*
 * Starts fingerprint login on the credit card screen when the stored "isFinger" preference is
 * exactly "true", choosing between the biometric prompt helper and the fingerprint dialog by API
 * level.
 */
package app.ui.listener;

import android.os.Build;

import app.ui.callbacks.DialogHelper;
import app.util2.AppUtilsKt;

import com.elvera.mbanking.activity.MyCreditCardActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CreditCardFingerprintRunnable implements Runnable {
    public final MyCreditCardActivity activity;

    public CreditCardFingerprintRunnable(MyCreditCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Intrinsics.areEqual(activity.getPreferences().getString("isFinger"), "true")) {
            // The Kotlin callback runs onAuthError on failure and returns Unit, as a Kotlin
            // function type requires.
            AppUtilsKt.authenticateWithBiometricOn(activity, false, () -> { activity.onAuthError(); return kotlin.Unit.INSTANCE; });
        } else if (AppUtilsKt.isBiometricReady(activity) && Intrinsics.areEqual(activity.getPreferences().getString("isFinger"), "true")) {
            activity.setDialog(DialogHelper.Companion.createFingerprintDialog(activity, activity));
        }
    }
}

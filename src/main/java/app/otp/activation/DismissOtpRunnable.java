/*
 * Calls hide on the captured OTP activity's preferenceHelper when run, after a null check on the
 * captured reference. It adds no other work.
 */
package app.otp.activation;

import com.elvera.mbanking.view.otp.ActivationCreditCardOTPActivity;

import app.ui.callbacks.BaseShakeActivity;
import kotlin.jvm.internal.Intrinsics;

public final class DismissOtpRunnable implements Runnable {
    public final ActivationCreditCardOTPActivity activity;

    public DismissOtpRunnable(ActivationCreditCardOTPActivity activationCreditCardOTPActivity) {
        this.activity = activationCreditCardOTPActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        BaseShakeActivity baseShakeActivity = this.activity;
        Intrinsics.checkNotNullParameter(baseShakeActivity, "this$0");
        baseShakeActivity.preferenceHelper.hide();
    }
}

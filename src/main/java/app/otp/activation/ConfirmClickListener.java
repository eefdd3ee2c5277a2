/*
 * Forwards a click straight to the activity's submitOtp. The clicked view is ignored, so any view
 * can carry this listener.
 */
package app.otp.activation;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmClickListener implements View.OnClickListener {
    public final PhoneOtpActivity fragment;

    public ConfirmClickListener(PhoneOtpActivity phoneOtpActivity) {
        this.fragment = phoneOtpActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PhoneOtpActivity phoneOtpActivity = this.fragment;
        Intrinsics.checkNotNullParameter(phoneOtpActivity, "this$0");
        phoneOtpActivity.submitOtp();
    }
}

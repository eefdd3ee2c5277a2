/*
 * On click, empties the OTP input in the activity's binding and only then calls requestOtp.
 */
package app.otp.activation;

import android.view.View;

import app.ui.binding.OtpActivityBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ClearFieldClickListener implements View.OnClickListener {
    public final PhoneOtpActivity fragment;

    public ClearFieldClickListener(PhoneOtpActivity phoneOtpActivity) {
        this.fragment = phoneOtpActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PhoneOtpActivity phoneOtpActivity = this.fragment;
        Intrinsics.checkNotNullParameter(phoneOtpActivity, "this$0");
        ((OtpActivityBinding) phoneOtpActivity.getBinding()).otpView.setText("");
        phoneOtpActivity.requestOtp();
    }
}

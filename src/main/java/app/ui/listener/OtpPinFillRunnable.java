/*
 * Spreads a six-character OTP code over the six txtOTP fields of the host task's activity, one
 * character per field. It then clears the stored otpCode in the app state.
 */
package app.ui.listener;

import android.os.Build;

import java.util.Objects;

public final class OtpPinFillRunnable implements Runnable {
    public final OtpDelayedTask host;
    public final String code;

    public OtpPinFillRunnable(OtpDelayedTask host, String code) {
        this.host = host;
        this.code = code;
    }

    @Override
    public final void run() {
        OtpDelayedTask host2 = this.host;
        Objects.requireNonNull(host2);
        // The code needs at least six characters, or the indexing below throws
        // ArrayIndexOutOfBoundsException. For example, "482915" splits into six one-character
        // strings on API 29 and up. On older versions it splits into an empty string followed by
        // those six, which is why the else branch starts at index 1.
        String[] listStrOtp = this.code.split("");
        // Before API 29, split("") yields a leading empty element
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            host2.activity.txtOTP01.setText(listStrOtp[0]);
            host2.activity.txtOTP02.setText(listStrOtp[1]);
            host2.activity.txtOTP03.setText(listStrOtp[2]);
            host2.activity.txtOTP04.setText(listStrOtp[3]);
            host2.activity.txtOTP05.setText(listStrOtp[4]);
            host2.activity.txtOTP06.setText(listStrOtp[5]);
        } else {
            host2.activity.txtOTP01.setText(listStrOtp[1]);
            host2.activity.txtOTP02.setText(listStrOtp[2]);
            host2.activity.txtOTP03.setText(listStrOtp[3]);
            host2.activity.txtOTP04.setText(listStrOtp[4]);
            host2.activity.txtOTP05.setText(listStrOtp[5]);
            host2.activity.txtOTP06.setText(listStrOtp[6]);
        }
        // The code is cleared only after all six fields are filled; if the indexing throws, it
        // stays set.
        host2.activity.appState.otpCode = "";
    }
}

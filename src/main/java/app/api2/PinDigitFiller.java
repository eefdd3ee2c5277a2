/*
 * Runs on the UI thread after DigitFillTask posts it, and copies the first six characters of a
 * received code into the six OTP boxes, one each.
 */
package app.api2;

import android.os.Build;

public final class PinDigitFiller implements Runnable {
    public final DigitFillTask task;
    public final String code;

    public PinDigitFiller(DigitFillTask task, String code) {
        this.task = task;
        this.code = code;
    }

    @Override
    public final void run() {
        DigitFillTask task = this.task;
        // Example: "123456" gives indices 0–5 on Q and later and 1–6 before that. The code must
        // have at least six characters; any beyond six are ignored.
        String[] digits = this.code.split("");
        // older runtimes put an empty string before the first character
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            task.fragment.otpInput1.setText(digits[0]);
            task.fragment.otpInput2.setText(digits[1]);
            task.fragment.otpInput3.setText(digits[2]);
            task.fragment.otpInput4.setText(digits[3]);
            task.fragment.otpInput5.setText(digits[4]);
            task.fragment.otpInput6.setText(digits[5]);
        } else {
            task.fragment.otpInput1.setText(digits[1]);
            task.fragment.otpInput2.setText(digits[2]);
            task.fragment.otpInput3.setText(digits[3]);
            task.fragment.otpInput4.setText(digits[4]);
            task.fragment.otpInput5.setText(digits[5]);
            task.fragment.otpInput6.setText(digits[6]);
        }
        // Emptying the value makes later DigitFillTask runs skip, so each code fills the boxes
        // once.
        task.fragment.globalPrefs.value = "";
    }
}

/*
 * Click handler on a CreatePinValidasiActivity field that opens the date picker through
 * showExpDatePicker and drops repeated taps. The last accepted tap time lives in the static
 * CreatePinValidasiActivity.lastActionTime, so the one-second window is shared with any other code
 * using that field.
 */
package app.createpin.validasi;

import android.os.SystemClock;
import android.view.View;

import com.elvera.mbanking.customview.MNCNewEditText;
import com.elvera.mbanking.view.setPinCC.CreatePinValidasiActivity;

import java.text.ParseException;

import app.util3.AppHelper;
import kotlin.jvm.internal.Intrinsics;

public final class DebounceClickListener implements MNCNewEditText.OnEditTextClickListener {

    public final CreatePinValidasiActivity activity;

    public DebounceClickListener(CreatePinValidasiActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        CreatePinValidasiActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        try {
            // elapsedRealtime counts from boot and ignores wall-clock changes, so the window
            // cannot be skewed. For example, with taps at 5000 ms and 5800 ms the difference is
            // 800, not over 1000, so the second tap is ignored.
            long now = SystemClock.elapsedRealtime();
            // Ignore taps that come within one second of the previous one
            if (now - CreatePinValidasiActivity.lastActionTime > 1000L) {
                // Stored before the picker opens, so a second quick tap is blocked even if opening
                // throws.
                CreatePinValidasiActivity.lastActionTime = now;
                activity.showExpDatePicker();
            }
        } catch (ParseException exception) {
            // On a ParseException from showExpDatePicker the error is only recorded;
            // lastActionTime stays updated, so taps in the next second are still ignored.
            AppHelper.recordException(exception);
        }
    }
}

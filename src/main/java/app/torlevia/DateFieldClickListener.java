/*
 * Opens the activity's date picker when the date field is tapped. Taps are throttled by a
 * timestamp kept in the activity's companion object, so every instance shares it.
 */
package app.torlevia;

import android.os.SystemClock;
import android.view.View;

import com.elvera.mbanking.customview.MNCNewEditText;
import com.elvera.mbanking.view.torlevia.CreditCardActivationActivity;

import java.text.ParseException;

import app.util3.AppHelper;
public final class DateFieldClickListener implements MNCNewEditText.OnEditTextClickListener {
    private final CreditCardActivationActivity activity;

    public DateFieldClickListener(CreditCardActivationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        try {
            long now = SystemClock.elapsedRealtime();
            // Ignores repeated taps within one second
            if (now - CreditCardActivationActivity.Companion.getTimestamp() > 1000L) {
                CreditCardActivationActivity.Companion.setTimestamp(now);
                activity.showDatePicker();
            }
        } catch (ParseException e) {
            AppHelper.logException(e);
        }
    }
}

/*
 * Opens the date picker when the date field is clicked. showDatePicker can throw ParseException;
 * if it does, the exception is only logged, no picker appears and the click has no visible effect.
 */
package app.feature.forgot;

import android.view.View;

import com.elvera.mbanking.customview.MNCNewEditText;
import com.elvera.mbanking.view.forgot.ForgotPasscodeFormActivity;

import java.text.ParseException;

import app.util3.AppHelper;

public final class DateFieldClickListener implements MNCNewEditText.OnEditTextClickListener {
    public final ForgotPasscodeFormActivity activity;

    @Override
    public final void onClick(View view) {
        ForgotPasscodeFormActivity forgotActivity = activity;
        try {
            forgotActivity.showDatePicker();
        } catch (ParseException exception) {
            AppHelper.logException(exception);
        }
    }

    public DateFieldClickListener(ForgotPasscodeFormActivity forgotPasscodeFormActivity) {
        this.activity = forgotPasscodeFormActivity;
    }
}

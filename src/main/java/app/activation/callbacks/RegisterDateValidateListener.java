/*
 * Opens the registration date picker when the date field is clicked. showDatePicker can throw
 * ParseException, which is recorded through AppHelper so it does not propagate out of the click
 * callback.
 */
package app.activation.callbacks;

import android.view.View;

import com.elvera.mbanking.customview.MNCNewEditText;
import com.elvera.mbanking.view.activation.RegisterActivity;
import app.util3.AppHelper;
import java.text.ParseException;

public final class RegisterDateValidateListener implements MNCNewEditText.OnEditTextClickListener {

    public final RegisterActivity activity;

    public RegisterDateValidateListener(RegisterActivity activityRef) {
        this.activity = activityRef;
    }

    @Override
    public final void onClick(View view) {
        RegisterActivity self = activity;
        try {
            self.showDatePicker();
        } catch (ParseException error) {
            AppHelper.recordException(error);
        }
    }
}

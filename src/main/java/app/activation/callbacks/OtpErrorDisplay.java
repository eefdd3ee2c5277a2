/*
 * Runnable that shows a failure dialog for an OTP error message. It dismisses the current dialog
 * and picks the localized text for the message. It then extracts the entry under key "t" as the
 * title and the entry under key "b" as the body, and shows both with the cross icon in a
 * dismissible dialog.
 */
package app.activation.callbacks;

import com.elvera.mbanking.R;
import com.elvera.mbanking.view.activation.OTPActivity;

public final class OtpErrorDisplay implements Runnable {
    public final OTPActivity activity;
    public final String errorMessage;

    public OtpErrorDisplay(OTPActivity activity, String errorMessage) {
        this.activity = activity;
        this.errorMessage = errorMessage;
    }

    @Override
    public final void run() {
        activity.preferenceHelper.dismissDialog();
        // The localized text is the input to both extract calls, so it has to be picked first.
        String localizedText = activity.preferenceHelper != null
                ? activity.preferenceHelper.pickLocalizedText(activity, errorMessage) : null;
        String title = activity.preferenceHelper != null
                ? activity.preferenceHelper.extractMessage(activity, localizedText, "t") : null;
        String message = activity.preferenceHelper != null
                ? activity.preferenceHelper.extractMessage(activity, localizedText, "b") : null;
        if (activity.preferenceHelper != null) {
            activity.preferenceHelper.showDismissibleFailedDialog(activity, R.drawable.cross_ic,
                    title, message);
        }
    }
}

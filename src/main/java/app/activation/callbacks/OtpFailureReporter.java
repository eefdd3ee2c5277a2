/*
 * Runnable for a failed activation on the OTP screen. It first logs an "aktivasi" analytics event
 * when the activation session holds pending data. It then shows a dismissible failure dialog built
 * the same way as in the OTP error display: a localized text with a "t" title and a "b" body.
 */
package app.activation.callbacks;

import android.os.Bundle;

import com.elvera.mbanking.R;
import com.elvera.mbanking.view.activation.OTPActivity;

public final class OtpFailureReporter implements Runnable {
    public final OTPActivity activity;
    public final String errorMessage;

    public OtpFailureReporter(OTPActivity activity, String errorMessage) {
        this.activity = activity;
        this.errorMessage = errorMessage;
    }

    @Override
    public final void run() {
        String pending = activity.activationSession != null ? activity.activationSession.pendingData : null;
        // A missing session, a null pendingData or an empty string skips the event, but the dialog
        // below is still shown.
        if (pending != null && !pending.equals("")) {
            Bundle bundle = new Bundle();
            bundle.putString("campaign_ref", pending);
            bundle.putString("description", errorMessage);
            // The event records the pending data as campaign_ref, the error message as description
            // and the success_false resource string as success.
            bundle.putString("success", activity.getResources().getString(R.string.success_false));
            activity.analytics.logEvent("aktivasi", bundle);
        }
        activity.preferenceHelper.dismissDialog();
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

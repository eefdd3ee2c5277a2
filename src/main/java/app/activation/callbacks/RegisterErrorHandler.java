/*
 * Runnable that handles a failed request on the register screen. It dismisses the loading dialog
 * and records the throwable. When the throwable is an ANError, it also shows a message based on
 * that error's status code.
 */
package app.activation.callbacks;

import com.elvera.mbanking.R;
import com.elvera.mbanking.view.activation.RegisterActivity;

import app.util3.AppHelper;

public final class RegisterErrorHandler implements Runnable {
    public final RegisterActivity activity;
    public final Throwable error;

    public RegisterErrorHandler(RegisterActivity activity, Throwable error) {
        this.activity = activity;
        this.error = error;
    }

    @Override
    public final void run() {
        if (activity.preferenceHelper != null) {
            activity.preferenceHelper.dismissDialog();
        }
        // Throwables other than ANError are recorded only, and the user sees no dialog for them.
        if (error instanceof com.androidnetworking.error.ANError) {
            com.androidnetworking.error.ANError apiError = (com.androidnetworking.error.ANError) error;
            String errorCodeString = String.valueOf(apiError.getErrorCode());
            AppHelper.recordException(error);
            // A nonzero code such as 500 becomes the string "500" and goes to
            // handleErrorCodeSimple; a code of exactly 0 takes the branch below instead.
            if (apiError.getErrorCode() != 0) {
                if (activity.preferenceHelper != null) {
                    activity.preferenceHelper.handleErrorCodeSimple(activity, errorCodeString);
                }
            } else {
                // A zero status code is shown as a lost connection
                if (activity.preferenceHelper != null) {
                    activity.preferenceHelper.showDismissibleFailedDialog(activity, R.drawable.no_internet_ss,
                            activity.getString(R.string.no_internet), activity.getString(R.string.koneksi_terputus));
                }
            }
        } else {
            AppHelper.recordException(error);
        }
    }
}

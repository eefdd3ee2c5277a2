/*
 * Shows a failure from the top-up confirmation screen. Network library errors with a server code
 * get a built error message, those with code 0 get the no-internet dialog, and any other Throwable
 * is only recorded, with no UI.
 */
package app.ui.listener;

import app.util.AppUtils;
import app.util3.AppHelper;

import com.androidnetworking.error.ANError;
import com.elvera.mbanking.R;
import com.elvera.mbanking.activity.TopupKonfirmasi;

public final class TopupErrorRunnable implements Runnable {
    public final Throwable error;
    public final TopupKonfirmasi activity;

    public TopupErrorRunnable(Throwable error, TopupKonfirmasi activity) {
        this.error = error;
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (error instanceof ANError) {
            ANError anError = (ANError) error;
            // The message is built from the error code and the error itself, and it is displayed
            // only in the non-zero branch.
            String message = AppUtils.buildErrorMessage(anError.getErrorCode(), error, error);
            // error code 0 means the request never reached the server
            if (anError.getErrorCode() != 0) {
                activity.apiHelper.showErrorMessage(activity, message);
            } else {
                activity.apiHelper.showDismissibleFailedDialog(activity, R.drawable.no_internet_ss,
                        activity.getString(R.string.no_internet),
                        activity.getString(R.string.koneksi_terputus));
            }
        } else {
            AppHelper.recordException(error);
        }
    }
}

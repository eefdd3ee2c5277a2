/*
 * Error handler for the posted-transaction detail screen. It always hides the loader, then reports
 * network errors by code and records any other Throwable.
 */
package app.ui.listener;

import app.util.AppUtils;
import app.util3.AppHelper;

import com.elvera.mbanking.R;
import com.elvera.mbanking.activity.PostedTransactionDetailActivity;

public final class PostedTransactionErrorRunnable implements Runnable {
    public final PostedTransactionDetailActivity activity;
    public final Throwable error;

    public PostedTransactionErrorRunnable(PostedTransactionDetailActivity activity, Throwable th) {
        this.activity = activity;
        this.error = th;
    }

    @Override
    public final void run() {
        activity.preferenceHelper.dismissDialog();
        Throwable th = this.error;
        if (th instanceof com.androidnetworking.error.ANError) {
            com.androidnetworking.error.ANError apiError = (com.androidnetworking.error.ANError) th;
            int code = apiError.getErrorCode();
            // The string that logAndReturn returns is what handleErrorCodeSimple receives.
            String log = AppUtils.logAndReturn(code, th, th);
            // A non-zero code means the server replied with an error; zero means no response,
            // which is shown as the no-internet dialog.
            if (apiError.getErrorCode() != 0) {
                activity.preferenceHelper.handleErrorCodeSimple(activity, log);
            } else {
                activity.preferenceHelper.showDismissibleFailedDialog(activity, R.drawable.no_internet_ss, activity.getString(R.string.no_internet), activity.getString(R.string.koneksi_terputus));
            }
        } else {
            // Non-network errors get no dialog; they are only recorded.
            AppHelper.recordException(th);
        }
    }
}

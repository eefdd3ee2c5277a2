/*
 * Error handler for the top-up form. It hides the loader, passes server error codes to
 * handleErrorCodeSimple through logAndReturn, shows the no-internet dialog for code 0, and records
 * any non-network Throwable without showing anything.
 */
package app.ui.listener;

import app.util.AppUtils;
import app.util3.AppHelper;

import com.elvera.mbanking.R;
import com.elvera.mbanking.activity.TopupFormActivity;

public final class TopupErrorRunnable2 implements Runnable {
    public final TopupFormActivity activity;
    public final Throwable error;

    public TopupErrorRunnable2(TopupFormActivity activity, Throwable th) {
        this.activity = activity;
        this.error = th;
    }

    @Override
    public final void run() {
        activity.preferenceHelper.dismissDialog();

        Throwable th = this.error;
        if (th instanceof com.androidnetworking.error.ANError) {
            com.androidnetworking.error.ANError apiEx = (com.androidnetworking.error.ANError) th;
            int code = apiEx.getErrorCode();
            String logs = AppUtils.logAndReturn(code, th, th);
            // Zero means the request got no response; any other code came from the server.
            if (apiEx.getErrorCode() != 0) {
                activity.preferenceHelper.handleErrorCodeSimple(activity, logs);
            } else {
                activity.preferenceHelper.showDismissibleFailedDialog(activity, R.drawable.no_internet_ss, activity.getString(R.string.no_internet), activity.getString(R.string.koneksi_terputus));
            }
        } else {
            AppHelper.recordException(th);
        }
    }
}

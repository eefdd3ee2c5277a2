/*
 * Reports a failed request on the VA confirmation screen. An Android Networking ANError is shown
 * to the user in one of two ways, chosen by its error code. Any other throwable only goes to
 * AppHelper.recordException and no dialog appears.
 */
package app.zendevo.listeners;

import com.elvera.mbanking.R;
import com.elvera.mbanking.view.zendevo.BillVAConfirmationActivity;

import app.util.AppUtils;
import app.util3.AppHelper;
public final class BillVaErrorRunnable implements Runnable {

    public final Throwable error;
    public final BillVAConfirmationActivity activity;

    public BillVaErrorRunnable(Throwable error, BillVAConfirmationActivity activity) {
        this.error = error;
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (error instanceof com.androidnetworking.error.ANError) {
            // The message is built before the branch, but only the non-zero path uses it.
            String message = AppUtils.logAndReturn(((com.androidnetworking.error.ANError) error).getErrorCode(), error, error);
            // A non-zero code, such as 500, goes to handleErrorCodeSimple with the message built
            // above.
            if (((com.androidnetworking.error.ANError) error).getErrorCode() != 0) {
                activity.getTools().handleErrorCodeSimple(activity, message);
            } else {
                // Error code 0 means no connection
                activity.getTools().showDismissibleFailedDialog(activity, R.drawable.no_internet_ss, activity.getString(R.string.no_internet), activity.getString(R.string.koneksi_terputus));
            }
        } else {
            AppHelper.recordException(error);
        }
    }
}

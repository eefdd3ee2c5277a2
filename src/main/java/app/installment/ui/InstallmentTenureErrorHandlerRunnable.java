/*
 * Handles a failed request on the tenure screen by hiding the loading indicator and then routing
 * the error by type. For networking-library errors, a non-zero code shows the message that
 * logAndReturn builds, and code 0 shows a fixed no-internet dialog with a localized title and
 * body. Any other throwable goes to AppHelper.handleError.
 */
package app.installment.ui;

import com.elvera.mbanking.R;
import com.elvera.mbanking.view.installment.InstallmentTenureActivity;

import app.util3.AppHelper;
import com.androidnetworking.error.ANError;

public final class InstallmentTenureErrorHandlerRunnable implements Runnable {

        public final InstallmentTenureActivity activity;
        public final Throwable error;

        @Override
        public final void run() {
            InstallmentTenureActivity activity = this.activity;
            Throwable error = this.error;
            // Hiding loading first clears the indicator on every error path, including the one
            // handed to AppHelper.
            activity.getTools().hideLoading();
            if (error instanceof ANError) {
                ANError anError = (ANError) error;
                String message = app.util.AppUtils.logAndReturn(anError.getErrorCode(), error, error);
                // An error code of 0 means the request never reached the server
                if (anError.getErrorCode() != 0) {
                    activity.getTools().showErrorMessage(activity, message);
                } else {
                    activity.getTools().showInfoDialog(activity, R.drawable.no_internet_ss,
                            activity.getString(R.string.no_internet),
                            activity.getString(R.string.koneksi_terputus));
                }
            } else {
                AppHelper.handleError(error);
            }
        }

        public InstallmentTenureErrorHandlerRunnable(InstallmentTenureActivity activity, Throwable error) {
            this.activity = activity;
            this.error = error;
        }

}

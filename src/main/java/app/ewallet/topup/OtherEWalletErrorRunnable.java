/*
 * Reports a failed network request on the top-up confirmation screen, hiding the loading indicator
 * before it chooses how to report. Networking errors with a nonzero code show the logged message
 * in an error dialog. A zero code shows a no-internet image dialog instead. Any other throwable is
 * only logged, and the user sees no dialog.
 */
package app.ewallet.topup;

import com.elvera.mbanking.R;

import app.util3.AppHelper;

public final class OtherEWalletErrorRunnable implements Runnable {

    public final com.elvera.mbanking.view.ewallet.OtherEWalletTopUpConfirmationActivity activity;

    public final Throwable error;

    @Override
    public final void run() {
        activity.preferenceHelper.hideLoading();
        if (error instanceof com.androidnetworking.error.ANError) {
            com.androidnetworking.error.ANError networkError = (com.androidnetworking.error.ANError) error;
            String message = app.util.AppUtils.logAndReturn(networkError.getErrorCode(), error, error);
            // Error code 0 means there was no connection
            if (networkError.getErrorCode() != 0) {
                activity.preferenceHelper.showErrorDialog(activity, message);
            } else {
                activity.preferenceHelper.showImageDialog(activity, R.drawable.no_internet_ss, activity.getString(R.string.no_internet),
                        activity.getString(R.string.koneksi_terputus));
            }
        } else {
            AppHelper.logError(error);
        }
    }

    public OtherEWalletErrorRunnable(com.elvera.mbanking.view.ewallet.OtherEWalletTopUpConfirmationActivity activity, Throwable error) {
        this.activity = activity;
        this.error = error;
    }
}

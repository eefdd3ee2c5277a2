/*
 * Handles a failed request on the posted-transaction screen. Errors from the Android networking
 * library produce a message for the user, and any other throwable is passed to
 * AppHelper.handleError.
 */
package app.installment.ui;

import com.elvera.mbanking.R;
import com.elvera.mbanking.view.installment.InstallmentPostedTransactionActivity;

import app.feature.listener.RequestStatus;
import app.util3.AppHelper;
import com.androidnetworking.error.ANError;

public final class InstallmentPostedErrorRunnable implements Runnable {

    public final InstallmentPostedTransactionActivity activity;
    public final RequestStatus requestType;
    public final Throwable error;

    @Override
    public final void run() {
        InstallmentPostedTransactionActivity activity = this.activity;
        Throwable error = this.error;
        activity.getTools().hideLoading();
        if (RequestStatus.GET_DATA_CC_DEBIT == this.requestType) {
            // Clearing the flag makes the next submit click in InstallmentPostedSubmitListener
            // fetch the cards again, instead of only reopening the progress dialog.
            activity.setHasLoadedData(false);
        }
        if (error instanceof ANError) {
            ANError anError = (ANError) error;
            // The message that logAndReturn builds from the code and the error is shown only for a
            // non-zero code. For any other code, a fixed no-internet dialog with a localized title
            // and body is shown.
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

    public InstallmentPostedErrorRunnable(InstallmentPostedTransactionActivity activity, RequestStatus requestType,
            Throwable error) {
        this.activity = activity;
        this.requestType = requestType;
        this.error = error;
    }

}

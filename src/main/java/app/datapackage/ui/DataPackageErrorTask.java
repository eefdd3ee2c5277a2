/*
 * Runnable that handles a throwable from a data package request. After the loading dialog is
 * dismissed, an ANError with a nonzero code is logged and handed to
 * handleErrorCodeWithMaintenance. An ANError with code zero shows the no-internet dialog through
 * showFailedDialogFinish, but only for the provider request. Any other throwable is just recorded.
 */
package app.datapackage.ui;

import com.elvera.mbanking.R;
import com.elvera.mbanking.view.datapackage.DataPackageActivity;

import app.feature.listener.RequestStatus;
import app.util3.AppHelper;

/**
 * Handles data package operation errors, distinguishing between API and other exceptions and
 * displaying appropriate error dialogs.
 */
public final class DataPackageErrorTask implements Runnable {

    public final DataPackageActivity activity;
    public final Throwable error;
    public final RequestStatus requestType;

    public DataPackageErrorTask(DataPackageActivity dataPackageActivity, Throwable th, RequestStatus requestStatus) {
        this.activity = dataPackageActivity;
        this.error = th;
        this.requestType = requestStatus;
    }

    @Override
    public final void run() {
        this.activity.preferenceHelper.dismissDialog();
        Throwable th = this.error;
        if (th instanceof com.androidnetworking.error.ANError) {

            com.androidnetworking.error.ANError apiException = (com.androidnetworking.error.ANError) th;
            // logAndReturn receives the code and the throwable and yields the text that the
            // nonzero branch passes to the maintenance-aware handler.
            String errorText = app.util.AppUtils.logAndReturn(apiException.getErrorCode(), th, th);
            int i = apiException.getErrorCode();
            if (i != 0) {
                DataPackageActivity dataPackageActivity = this.activity;
                dataPackageActivity.preferenceHelper.handleErrorCodeWithMaintenance(dataPackageActivity, errorText);
            } else {
                // An ANError with code zero on any other request type leaves the screen with only
                // the dismissal and no dialog.
                if (this.requestType == RequestStatus.DATA_PACKAGE_PROVIDER_REQUEST) {
                    DataPackageActivity dataPackageActivity2 = this.activity;
                    dataPackageActivity2.preferenceHelper.showFailedDialogFinish(dataPackageActivity2, R.drawable.no_internet_ss, dataPackageActivity2.getString(R.string.no_internet), this.activity.getString(R.string.koneksi_terputus));
                }
            }
        } else {
            // Throwables that are not ANError produce no user-facing dialog here.
            AppHelper.recordException(th);
        }
    }
}

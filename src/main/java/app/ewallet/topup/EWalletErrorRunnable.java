/*
 * When run, this handles a failed request on the e-wallet top-up screen after closing the loading
 * dialog. An ANError with code 0 shows a no-internet failure dialog, but only for data package
 * provider requests. An ANError with any other code goes through maintenance-aware error handling
 * with the logged message. Any other throwable is only recorded.
 */
package app.ewallet.topup;

import com.elvera.mbanking.R;
import com.elvera.mbanking.view.ewallet.GeneralEWalletTopUpActivity;

import kotlin.jvm.internal.Intrinsics;

import com.androidnetworking.error.ANError;

import app.feature.listener.RequestStatus;
import app.util.AppUtils;
import app.util3.AppHelper;

public final class EWalletErrorRunnable implements Runnable {

    public final GeneralEWalletTopUpActivity activity;
    public final Throwable error;
    public final RequestStatus errorType;

    public EWalletErrorRunnable(GeneralEWalletTopUpActivity activity2, Throwable th, RequestStatus requestStatus) {
        this.activity = activity2;
        this.error = th;
        this.errorType = requestStatus;
    }

    @Override
    public final void run() {
        GeneralEWalletTopUpActivity activity2 = this.activity;
        Throwable e = this.error;
        RequestStatus requestType = this.errorType;
        Intrinsics.checkNotNullParameter(activity2, "this$0");
        Intrinsics.checkNotNullParameter(e, "$e");
        Intrinsics.checkNotNullParameter(requestType, "$requestType");
        activity2.preferenceHelper.dismissDialog();
        if (e instanceof ANError) {
            // The message is built before the code check, but only the non-zero branch uses it.
            String errorMessage = AppUtils.logAndReturn(((ANError) e).getErrorCode(), e, e);
            // Code 0 means the request never reached the server
            if (((ANError) e).getErrorCode() == 0) {
                // For code 0 with any other request status, nothing is shown beyond the dismissed
                // loading dialog.
                if (requestType == RequestStatus.DATA_PACKAGE_PROVIDER_REQUEST) {
                    activity2.preferenceHelper.showFailedDialogFinish(activity2, R.drawable.no_internet_ss, activity2.getString(R.string.no_internet), activity2.getString(R.string.koneksi_terputus));
                }
            } else {
                activity2.preferenceHelper.handleErrorCodeWithMaintenance(activity2, errorMessage);
            }
        } else {
            // A non-network throwable shows nothing to the user; it is only passed to
            // recordException.
            AppHelper.recordException(e);
        }
    }
}

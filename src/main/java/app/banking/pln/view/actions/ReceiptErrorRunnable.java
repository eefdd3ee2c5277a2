/*
 * A Runnable that reports a failed request on PLNReceiptActivity. It dismisses the current dialog,
 * then branches on whether the throwable is an ANError. An ANError leads to an error dialog, and
 * anything else is only recorded through recordException, with no dialog shown.
 */
package app.banking.pln.view.actions;

import com.elvera.mbanking.R;
import com.elvera.mbanking.view.pln.PLNReceiptActivity;

import app.util3.AppHelper;
import kotlin.jvm.internal.Intrinsics;

public final class ReceiptErrorRunnable implements Runnable {

    public final PLNReceiptActivity activity;
    public final Throwable error;

    @Override
    public final void run() {
        PLNReceiptActivity pLNReceiptActivity = this.activity;
        Throwable th = this.error;
        Intrinsics.checkNotNullParameter(pLNReceiptActivity, "this$0");
        // A null error throws before dismissDialog, so the open dialog stays up.
        Intrinsics.checkNotNullParameter(th, "$e");
        pLNReceiptActivity.preferenceHelper.dismissDialog();
        if (th instanceof com.androidnetworking.error.ANError) {
            com.androidnetworking.error.ANError apiException = (com.androidnetworking.error.ANError) th;
            String message = app.util.AppUtils.logAndReturn(apiException.getErrorCode(), th, th);
            // A nonzero code, for example 404, passes the logAndReturn text to
            // handleErrorCodeWithMaintenance. Code 0 shows the fixed no_internet dialog instead,
            // and that text is not used.
            if (apiException.getErrorCode() != 0) {
                pLNReceiptActivity.preferenceHelper.handleErrorCodeWithMaintenance(pLNReceiptActivity, message);
            } else {
                pLNReceiptActivity.preferenceHelper.showFailedDialogFinish(pLNReceiptActivity, R.drawable.no_internet_ss, pLNReceiptActivity.getString(R.string.no_internet), pLNReceiptActivity.getString(R.string.koneksi_terputus));
            }
        } else {
            AppHelper.recordException(th);
        }
    }

    public ReceiptErrorRunnable(PLNReceiptActivity activity, Throwable error) {
        this.activity = activity;
        this.error = error;
    }
}

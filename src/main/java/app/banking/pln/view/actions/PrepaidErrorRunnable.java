/*
 * A Runnable that reports a failed request on PLNPrepaidActivity. It dismisses the current dialog,
 * then handles an ANError by its error code. Any other throwable is only passed to
 * recordException, and no dialog is shown.
 */
package app.banking.pln.view.actions;

import com.elvera.mbanking.R;
import com.elvera.mbanking.view.pln.PLNPrepaidActivity;

import app.util3.AppHelper;
import kotlin.jvm.internal.Intrinsics;

public final class PrepaidErrorRunnable implements Runnable {

    public final PLNPrepaidActivity activity;
    public final Throwable error;

    @Override
    public final void run() {
        PLNPrepaidActivity pLNPrepaidActivity = this.activity;
        Throwable th = this.error;
        Intrinsics.checkNotNullParameter(pLNPrepaidActivity, "this$0");
        // A null error throws here, before dismissDialog, so the open dialog is left in place.
        Intrinsics.checkNotNullParameter(th, "$e");
        pLNPrepaidActivity.preferenceHelper.dismissDialog();
        if (th instanceof com.androidnetworking.error.ANError) {
            com.androidnetworking.error.ANError apiException = (com.androidnetworking.error.ANError) th;
            String message = app.util.AppUtils.logAndReturn(apiException.getErrorCode(), th, th);
            // A nonzero code, for example 500, sends the text from logAndReturn to
            // handleErrorCodeWithMaintenance. Code 0 shows the fixed no_internet failure dialog,
            // and that text goes unused.
            if (apiException.getErrorCode() != 0) {
                pLNPrepaidActivity.preferenceHelper.handleErrorCodeWithMaintenance(pLNPrepaidActivity, message);
            } else {
                pLNPrepaidActivity.preferenceHelper.showFailedDialogFinish(pLNPrepaidActivity, R.drawable.no_internet_ss, pLNPrepaidActivity.getString(R.string.no_internet), pLNPrepaidActivity.getString(R.string.koneksi_terputus));
            }
        } else {
            AppHelper.recordException(th);
        }
    }

    public PrepaidErrorRunnable(PLNPrepaidActivity activity, Throwable error) {
        this.activity = activity;
        this.error = error;
    }
}

/*
 * Runnable that reports a failed load on the bill screen. It closes the progress dialog, sends a
 * nonzero ANError code to handleErrorCodeWithMaintenance, shows the no-internet dialog through
 * showFailedDialogFinish for code 0, and only records any other Throwable.
 */
package app.billing.ui;

import android.content.res.Resources;

import com.elvera.mbanking.R;
import com.elvera.mbanking.view.billstopay.plnpostpaid.view.BillActivity;

import app.util3.AppHelper;

import kotlin.jvm.internal.Intrinsics;

public final class ShowErrorDialogRunnable implements Runnable {
    public final BillActivity activity;
    public final Throwable throwable;

    @Override
    public final void run() {
        BillActivity this$0 = this.activity;
        Throwable e = this.throwable;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(e, "$e");
        this$0.preferenceHelper.dismissDialog();
        if (e instanceof com.androidnetworking.error.ANError) {
            com.androidnetworking.error.ANError apiError = (com.androidnetworking.error.ANError) e;
            int intError = apiError.getErrorCode();
            // A zero code means no response was received
            if (intError != 0) {
                // The code is converted the same way as on the confirmation screen: error code 503
                // is passed as "503".
                this$0.preferenceHelper.handleErrorCodeWithMaintenance(this$0, String.valueOf(intError));
            } else {
                AppHelper appHelper = this$0.preferenceHelper;
                Resources resources = this$0.getResources();
                String string = resources.getString(R.string.no_internet);
                // This screen uses showFailedDialogFinish where the confirmation screen uses
                // showDismissibleFailedDialog, so the two runnables are not interchangeable.
                appHelper.showFailedDialogFinish(this$0, R.drawable.no_internet_ss, string, this$0.getResources().getString(R.string.koneksi_terputus));
            }
        } else {
            // Errors that are not ANError get no dialog, only the dismissal and this recording.
            AppHelper.recordException(e);
        }
    }

    public ShowErrorDialogRunnable(BillActivity billActivity, Throwable th) {
        this.activity = billActivity;
        this.throwable = th;
    }
}

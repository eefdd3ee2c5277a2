/*
 * Runnable that reports a failed request on the confirmation screen. It closes the progress dialog
 * first. An ANError with a nonzero code goes to handleErrorCodeSimple, an ANError with code 0 gets
 * a dismissible no-internet dialog, and any other Throwable is only recorded.
 */
package app.billing.ui;

import android.content.res.Resources;

import com.elvera.mbanking.R;
import com.elvera.mbanking.view.billstopay.plnpostpaid.view.ConfirmationBillsToPayActivity;

import app.util3.AppHelper;

import kotlin.jvm.internal.Intrinsics;

public final class ShowConfirmErrorRunnable implements Runnable {
    public final ConfirmationBillsToPayActivity activity;
    public final Throwable throwable;

    @Override
    public final void run() {
        ConfirmationBillsToPayActivity this$0 = this.activity;
        Throwable e = this.throwable;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(e, "$e");
        // Dismissing before branching means no branch leaves the progress dialog open, including
        // the record-only one.
        this$0.preferenceHelper.dismissDialog();
        if (e instanceof com.androidnetworking.error.ANError) {
            com.androidnetworking.error.ANError apiError = (com.androidnetworking.error.ANError) e;
            int code = apiError.getErrorCode();
            // A zero code means no response was received
            if (code != 0) {
                // The code is handed over as text: an error code of 404 becomes "404".
                this$0.preferenceHelper.handleErrorCodeSimple(this$0, String.valueOf(code));
            } else {
                AppHelper appHelper = this$0.preferenceHelper;
                Resources resources = this$0.getResources();
                String string = resources.getString(R.string.no_internet);
                // The dialog uses the no_internet_ss image, with the no_internet string as its
                // title and koneksi_terputus as its body.
                appHelper.showDismissibleFailedDialog(this$0, R.drawable.no_internet_ss, string, this$0.getResources().getString(R.string.koneksi_terputus));
            }
        } else {
            // Errors that are not ANError get no dialog, only the dismissal above and this
            // recording.
            AppHelper.recordException(e);
        }
    }

    public ShowConfirmErrorRunnable(ConfirmationBillsToPayActivity confirmationBillsToPayActivity, Throwable th) {
        this.activity = confirmationBillsToPayActivity;
        this.throwable = th;
    }
}

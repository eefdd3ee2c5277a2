/*
 * Runnable that reacts to a failed bill payment call on the confirmation activity. It first
 * dismisses the current dialog, then chooses a response by the throwable's type. ANError failures
 * with a nonzero code are logged and handed to handleErrorCodeSimple, and ones with code zero get
 * the no-internet dialog through showFailedDialogHome. Any other throwable is only recorded, with
 * no dialog.
 */
package app.billpayment.ui;

import com.elvera.mbanking.R;
import com.elvera.mbanking.view.dalderio.BillPaymentConfirmationActivity;

import app.util3.AppHelper;

/**
 * Handles a bill payment failure by showing a fitting dialog or recording the exception.
 */
public final class BillPaymentErrorDisplayTask implements Runnable {

    public final BillPaymentConfirmationActivity activity;
    public final Throwable error;

    public BillPaymentErrorDisplayTask(BillPaymentConfirmationActivity billPaymentConfirmationActivity, Throwable th) {
        this.activity = billPaymentConfirmationActivity;
        this.error = th;
    }

    @Override
    public final void run() {
        BillPaymentConfirmationActivity billPaymentConfirmationActivity2 = this.activity;
        billPaymentConfirmationActivity2.preferenceHelper.dismissDialog();
        Throwable th = this.error;
        if (th instanceof com.androidnetworking.error.ANError) {

            com.androidnetworking.error.ANError apiException = (com.androidnetworking.error.ANError) th;
            // logAndReturn takes the error code and the throwable and returns the text that the
            // nonzero branch passes to handleErrorCodeSimple.
            String errorText = app.util.AppUtils.logAndReturn(apiException.getErrorCode(), th, th);
            // Code zero is treated as a lost connection. Any nonzero code goes to the generic
            // handler and returns early, so the no-internet dialog is not also shown.
            if (apiException.getErrorCode() != 0) {
                billPaymentConfirmationActivity2.preferenceHelper.handleErrorCodeSimple(billPaymentConfirmationActivity2, errorText);
                return;
            }
            int i = R.drawable.no_internet_ss;
            String string = billPaymentConfirmationActivity2.getString(R.string.no_internet);
            String string2 = billPaymentConfirmationActivity2.getString(R.string.koneksi_terputus);
            billPaymentConfirmationActivity2.preferenceHelper.showFailedDialogHome(billPaymentConfirmationActivity2, i, string, string2);
            return;
        }
        // Non-network failures show nothing to the user, because the dialog was already dismissed
        // at the top of run.
        AppHelper.recordException(th);
    }
}

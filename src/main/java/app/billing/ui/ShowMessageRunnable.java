/*
 * Runnable that turns a server error message into a failure dialog on the bill screen. It closes
 * the progress dialog, lets pickLocalizedText select the text from errorMessage, then uses
 * extractMessage to pull the "t" and "b" parts as the dialog's title and body.
 */
package app.billing.ui;

import com.elvera.mbanking.R;
import com.elvera.mbanking.view.billstopay.plnpostpaid.view.BillActivity;

import app.util3.AppHelper;

import kotlin.jvm.internal.Intrinsics;

public final class ShowMessageRunnable implements Runnable {
    public final BillActivity activity;
    public final String errorMessage;

    @Override
    public final void run() {
        BillActivity this$0 = this.activity;
        String errorMessage = this.errorMessage;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(errorMessage, "$errorMessage");
        this$0.preferenceHelper.dismissDialog();
        String decrypted = this$0.preferenceHelper.pickLocalizedText(this$0, errorMessage);
        AppHelper appHelper = this$0.preferenceHelper;
        // Both parts come from the same picked text, so showFailedDialogFinish receives whatever
        // extractMessage returns for each, even if the message lacks one of them.
        String title = appHelper.extractMessage(this$0, decrypted, "t");
        String body = appHelper.extractMessage(this$0, decrypted, "b");
        // The failure dialog uses the cross_ic image instead of the no-internet image used
        // elsewhere on this screen.
        appHelper.showFailedDialogFinish(this$0, R.drawable.cross_ic, title, body);
    }

    public ShowMessageRunnable(BillActivity billActivity, String errorMessage) {
        this.activity = billActivity;
        this.errorMessage = errorMessage;
    }
}

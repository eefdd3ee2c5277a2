/*
 * Runnable that shows a request failure on the confirmation screen and chooses the dialog by
 * RequestStatus. Two statuses go to showMessageDialog, and every other status gets a dismissible
 * failure dialog built from the picked title and body. The progress dialog is closed first in both
 * cases.
 */
package app.billing.ui;

import com.elvera.mbanking.R;
import com.elvera.mbanking.view.billstopay.plnpostpaid.view.ConfirmationBillsToPayActivity;

import app.feature.listener.RequestStatus;
import app.util3.AppHelper;

import kotlin.jvm.internal.Intrinsics;

public final class ShowRequestErrorRunnable implements Runnable {
    public final ConfirmationBillsToPayActivity activity;
    public final String errorMessage;
    public final RequestStatus requestType;

    @Override
    public final void run() {
        ConfirmationBillsToPayActivity this$0 = this.activity;
        String errorMessage = this.errorMessage;
        RequestStatus requestType = this.requestType;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(errorMessage, "$errorMessage");
        Intrinsics.checkNotNullParameter(requestType, "$requestType");
        this$0.preferenceHelper.dismissDialog();
        // The title and message are computed for every status but used only by the default branch.
        String decrypted = this$0.preferenceHelper.pickLocalizedText(this$0, errorMessage);
        AppHelper appHelper = this$0.preferenceHelper;
        String title = appHelper.extractMessage(this$0, decrypted, "t");
        String message = appHelper.extractMessage(this$0, decrypted, "b");
        // The switch goes by ordinal, so the constants at positions 12 and 13 take the first
        // branch. Reordering the RequestStatus constants changes which statuses those are.
        switch (requestType.ordinal()) {
            case 12:
            case 13:
                AppHelper tools = this$0.preferenceHelper;
                Intrinsics.checkNotNullExpressionValue(tools, "tools");
                // This branch passes the raw errorMessage, not the picked text, along with the
                // status, 0 and two nulls, and leaves the formatting to showMessageDialog.
                app.util2.AppUtilsKt.showMessageDialog(this$0, tools, errorMessage, requestType, 0, null, null);
                return;
            default:
                this$0.preferenceHelper.showDismissibleFailedDialog(this$0, R.drawable.cross_ic, title, message);
                return;
        }
    }

    public ShowRequestErrorRunnable(ConfirmationBillsToPayActivity confirmationBillsToPayActivity, String errorMessage, RequestStatus requestStatus) {
        this.activity = confirmationBillsToPayActivity;
        this.errorMessage = errorMessage;
        this.requestType = requestStatus;
    }
}

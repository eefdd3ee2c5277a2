/*
 * When run, this shows a server error message on the e-wallet top-up screen. It closes the loading
 * dialog, localizes the message and splits it into a title and a body. A failure dialog is shown
 * only for data package provider requests; for any other request status the loading dialog is
 * dismissed and nothing else appears.
 */
package app.ewallet.topup;

import com.elvera.mbanking.R;
import com.elvera.mbanking.view.ewallet.GeneralEWalletTopUpActivity;

import kotlin.jvm.internal.Intrinsics;

import app.feature.listener.RequestStatus;

public final class EWalletErrorMessageRunnable implements Runnable {

    public final GeneralEWalletTopUpActivity activity;
    public final String errorMessage;
    public final RequestStatus requestType;

    public EWalletErrorMessageRunnable(GeneralEWalletTopUpActivity activity, String errorMessage, RequestStatus requestType) {
        this.activity = activity;
        this.errorMessage = errorMessage;
        this.requestType = requestType;
    }

    @Override
    public final void run() {
        GeneralEWalletTopUpActivity activity2 = this.activity;
        String errorMessage = this.errorMessage;
        RequestStatus requestType = this.requestType;
        Intrinsics.checkNotNullParameter(activity2, "this$0");
        Intrinsics.checkNotNullParameter(errorMessage, "$errorMessage");
        Intrinsics.checkNotNullParameter(requestType, "$requestType");
        // Dismissing comes first, so the loading dialog is gone even when no error dialog follows.
        activity2.preferenceHelper.dismissDialog();
        String message = activity2.preferenceHelper.pickLocalizedText(activity2, errorMessage);
        // The "t" and "b" parts of the localized text become the dialog's title and body.
        String title = activity2.preferenceHelper.extractMessage(activity2, message, "t");
        String body = activity2.preferenceHelper.extractMessage(activity2, message, "b");
        if (requestType == RequestStatus.DATA_PACKAGE_PROVIDER_REQUEST) {
            activity2.preferenceHelper.showFailedDialogFinish(activity2, R.drawable.cross_ic, title, body);
        }
    }
}

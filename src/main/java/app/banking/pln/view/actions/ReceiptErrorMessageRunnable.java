/*
 * A Runnable that replaces the open dialog on PLNReceiptActivity with a failure dialog built from
 * a stored error message, using the cross_ic image.
 */
package app.banking.pln.view.actions;

import com.elvera.mbanking.R;
import com.elvera.mbanking.view.pln.PLNReceiptActivity;

import app.ui.callbacks.BaseShakeActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ReceiptErrorMessageRunnable implements Runnable {

    public final PLNReceiptActivity activity;
    public final String errorMessage;

    @Override
    public final void run() {
        BaseShakeActivity pLNReceiptActivity = this.activity;
        String errorMessage = this.errorMessage;
        Intrinsics.checkNotNullParameter(pLNReceiptActivity, "this$0");
        // A null errorMessage throws before dismissDialog, so the earlier dialog is left open.
        Intrinsics.checkNotNullParameter(errorMessage, "$errorMessage");
        pLNReceiptActivity.preferenceHelper.dismissDialog();
        // The localized text is computed once. Its parts keyed "t" and "b" are the two text
        // arguments of showFailedDialogFinish.
        String pickLocalizedText = pLNReceiptActivity.preferenceHelper.pickLocalizedText(pLNReceiptActivity, errorMessage);
        pLNReceiptActivity.preferenceHelper.showFailedDialogFinish(pLNReceiptActivity, R.drawable.cross_ic, pLNReceiptActivity.preferenceHelper.extractMessage(pLNReceiptActivity, pickLocalizedText, "t"), pLNReceiptActivity.preferenceHelper.extractMessage(pLNReceiptActivity, pickLocalizedText, "b"));
    }

    public ReceiptErrorMessageRunnable(PLNReceiptActivity activity, String errorMessage) {
        this.activity = activity;
        this.errorMessage = errorMessage;
    }
}

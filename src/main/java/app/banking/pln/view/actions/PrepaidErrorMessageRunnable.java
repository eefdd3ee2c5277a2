/*
 * A Runnable that replaces the open dialog on PLNPrepaidActivity with a failure dialog built from
 * a stored error message, using the cross_ic image.
 */
package app.banking.pln.view.actions;

import com.elvera.mbanking.R;
import com.elvera.mbanking.view.pln.PLNPrepaidActivity;

import app.ui.callbacks.BaseShakeActivity;
import kotlin.jvm.internal.Intrinsics;

public final class PrepaidErrorMessageRunnable implements Runnable {

    public final PLNPrepaidActivity activity;
    public final String errorMessage;

    @Override
    public final void run() {
        BaseShakeActivity pLNPrepaidActivity = this.activity;
        String errorMessage = this.errorMessage;
        Intrinsics.checkNotNullParameter(pLNPrepaidActivity, "this$0");
        // A null errorMessage throws here, before dismissDialog, so the earlier dialog stays open.
        Intrinsics.checkNotNullParameter(errorMessage, "$errorMessage");
        pLNPrepaidActivity.preferenceHelper.dismissDialog();
        // The localized text is worked out once. extractMessage then reads two parts from it, with
        // the keys "t" and "b", and they become the two text arguments of showFailedDialogFinish.
        String pickLocalizedText = pLNPrepaidActivity.preferenceHelper.pickLocalizedText(pLNPrepaidActivity, errorMessage);
        pLNPrepaidActivity.preferenceHelper.showFailedDialogFinish(pLNPrepaidActivity, R.drawable.cross_ic, pLNPrepaidActivity.preferenceHelper.extractMessage(pLNPrepaidActivity, pickLocalizedText, "t"), pLNPrepaidActivity.preferenceHelper.extractMessage(pLNPrepaidActivity, pickLocalizedText, "b"));
    }

    public PrepaidErrorMessageRunnable(PLNPrepaidActivity activity, String errorMessage) {
        this.activity = activity;
        this.errorMessage = errorMessage;
    }
}

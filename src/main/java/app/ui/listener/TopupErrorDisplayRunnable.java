/*
 * Shows a top-up form failure. It dismisses the loading dialog, localizes the error text, and
 * extracts its "t" and "b" parts. It then shows a dismissible failure dialog with the cross icon,
 * using those two parts as its texts.
 */
package app.ui.listener;

import com.elvera.mbanking.R;
import com.elvera.mbanking.activity.TopupFormActivity;

import kotlin.jvm.internal.Intrinsics;

public final class TopupErrorDisplayRunnable implements Runnable {
    public final TopupFormActivity activity;
    public final String errorMessage;

    public TopupErrorDisplayRunnable(TopupFormActivity activity, String errorMessage) {
        this.activity = activity;
        this.errorMessage = errorMessage;
    }

    public final void run() {
        TopupFormActivity activity = this.activity;
        String errorMessage = this.errorMessage;
        TopupFormActivity.Companion companion = TopupFormActivity.Companion;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(errorMessage, "$errorMessage");
        // The loading dialog is dismissed first so it does not stay open behind the failure
        // dialog.
        activity.preferenceHelper.dismissDialog();
        String pickLocalizedText = activity.preferenceHelper.pickLocalizedText(activity, errorMessage);
        String extractMessage = activity.preferenceHelper.extractMessage(activity, pickLocalizedText, "t");
        activity.preferenceHelper.showDismissibleFailedDialog(activity, R.drawable.cross_ic, extractMessage, activity.preferenceHelper.extractMessage(activity, pickLocalizedText, "b"));
    }
}

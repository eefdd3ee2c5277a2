/*
 * Shows a posted-transaction failure. It dismisses the loading dialog, localizes the error text,
 * and extracts its "t" and "b" parts. It then shows a failure dialog with the cross icon, choosing
 * the dialog type by how the screen was opened.
 */
package app.ui.listener;

import com.elvera.mbanking.R;
import com.elvera.mbanking.activity.PostedTransactionDetailActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PostedTransactionErrorRunnable2 implements Runnable {
    public final PostedTransactionDetailActivity activity;
    public final String errorMessage;

    public PostedTransactionErrorRunnable2(PostedTransactionDetailActivity activity, String errorMessage) {
        this.activity = activity;
        this.errorMessage = errorMessage;
    }

    public final void run() {
        PostedTransactionDetailActivity activity = this.activity;
        String errorMessage = this.errorMessage;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(errorMessage, "$errorMessage");
        activity.preferenceHelper.dismissDialog();
        String pickLocalizedText = activity.preferenceHelper.pickLocalizedText(activity, errorMessage);
        String extractMessage = activity.preferenceHelper.extractMessage(activity, pickLocalizedText, "t");
        String extractMessage2 = activity.preferenceHelper.extractMessage(activity, pickLocalizedText, "b");
        // When the screen was opened from a notification, showFailedDialog is used with the
        // activity passed twice, and the method returns early. Otherwise the dismissible variant
        // is shown.
        if (activity.fromNotification) {
            activity.preferenceHelper.showFailedDialog(activity, activity, R.drawable.cross_ic, extractMessage, extractMessage2);
            return;
        }
        activity.preferenceHelper.showDismissibleFailedDialog(activity, R.drawable.cross_ic, extractMessage, extractMessage2);
    }
}

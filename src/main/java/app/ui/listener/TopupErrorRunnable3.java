/*
 * Shows a top-up failure on TopupKonfirmasi after closing the loading dialog. The message is split
 * into its t and b parts for the title and body. Code M11 logs the user out with that text. Codes
 * accepted by isAllowedCode get showFailedDialogHome, and all others a dismissible dialog.
 */
package app.ui.listener;

import com.elvera.mbanking.R;
import com.elvera.mbanking.activity.TopupKonfirmasi;

import app.util3.AppHelper;

public final class TopupErrorRunnable3 implements Runnable {

    public final TopupKonfirmasi activity;
    public final String message;
    public final String messageCode;

    public TopupErrorRunnable3(TopupKonfirmasi activity, String m, String mc) {
        this.activity = activity;
        message = m;
        messageCode = mc;
    }

    @Override
    public final void run() {
        activity.utils.dismissDialog();

        String title = activity.utils.extractMessage(activity, message, "t");
        String body = activity.utils.extractMessage(activity, message, "b");

        // equals is called on messageCode, so a null code throws here.
        if (messageCode.equals("M11")) {
            AppHelper.logoutWithMessage(activity, title, body);
        } else {
            int errorIcon = R.drawable.cross_ic;

            if (AppHelper.isAllowedCode(messageCode)) {
                activity.utils.showFailedDialogHome(activity, errorIcon, title, body);
            } else {
                activity.utils.showDismissibleFailedDialog(activity, errorIcon, title, body);
            }
        }
    }
}

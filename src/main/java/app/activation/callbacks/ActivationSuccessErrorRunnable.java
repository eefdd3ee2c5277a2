/*
 * Reports a failed request on the activation success screen. It dismisses the current dialog,
 * localizes the message and splits it into a title and a description. For a blocked account it
 * logs the user out with that text; for any other status it shows a dismissible failure dialog.
 */
package app.activation.callbacks;

import app.feature.listener.RequestStatus;
import app.util3.AppHelper;
import com.elvera.mbanking.R;
import com.elvera.mbanking.view.activation.ActivationSuccessActivity;

public final class ActivationSuccessErrorRunnable implements Runnable {

    public final ActivationSuccessActivity activity;
    public final String message;
    public final RequestStatus requestType;

    public ActivationSuccessErrorRunnable(ActivationSuccessActivity activityRef,
                                          String messageRef,
                                          RequestStatus requestTypeRef) {
        this.activity = activityRef;
        this.message = messageRef;
        this.requestType = requestTypeRef;
    }

    @Override
    public final void run() {
        ActivationSuccessActivity self = activity;

        self.getTools().dismissDialog();

        // Localize the message text
        String limaText = self.getTools().pickLocalizedText(self, message);
        // Keys "t" and "b" take the two parts from the same localized text. Both are read before
        // the branch because each outcome uses them.
        String title = self.getTools().extractMessage(self, limaText, "t");
        String description = self.getTools().extractMessage(self, limaText, "b");

        // Blocked account handling
        if (requestType == RequestStatus.BLOCKED_ACCOUNT) {
            // Returning here keeps the failure dialog from also opening after logout.
            AppHelper.logoutWithMessage(self, title, description);
            return;
        }

        // General failure dialog
        self.getTools().showDismissibleFailedDialog(
                self,
                R.drawable.cross_ic,
                title,
                description
        );
    }
}

/*
 * Shows a server error on the registration screen. After the open dialog is dismissed, the message
 * goes through pickLocalizedText. extractMessage then splits the localized text into a title (key
 * "t") and a body (key "b") for a dismissible failure dialog with the cross icon.
 */
package app.activation.callbacks;

import com.elvera.mbanking.R;
import com.elvera.mbanking.view.activation.RegisterActivity;

public final class RegisterErrorDialogRunnable implements Runnable {

    public final RegisterActivity activity;
    public final String message;

    public RegisterErrorDialogRunnable(RegisterActivity activityRef, String messageRef) {
        this.activity = activityRef;
        this.message = messageRef;
    }

    @Override
    public final void run() {
        RegisterActivity self = activity;
        String errorMsg = message;

        self.getTools().dismissDialog();

        // Title and body are both drawn from this one localized string.
        String localized = self.getTools() != null
                ? self.getTools().pickLocalizedText(self, errorMsg)
                : null;

        String title = self.getTools() != null
                ? self.getTools().extractMessage(self, localized, "t")
                : null;

        String body = self.getTools() != null
                ? self.getTools().extractMessage(self, localized, "b")
                : null;

        if (self.getTools() != null) {
            self.getTools().showDismissibleFailedDialog(
                    self,
                    R.drawable.cross_ic,
                    title,
                    body
            );
        }
    }
}

/*
 * Reports a registration error by dismissing the open dialog and passing the message and its
 * RequestStatus to the shared showMessageDialog helper, with the account-deleted icon. The helper
 * receives the tools object itself, and its last two arguments are null.
 */
package app.activation.callbacks;

import app.feature.listener.RequestStatus;
import com.elvera.mbanking.R;
import com.elvera.mbanking.view.activation.RegisterActivity;

public final class RegisterErrorRunnable implements Runnable {

    public final RegisterActivity activity;
    public final String errorMessage;
    public final RequestStatus requestType;

    public RegisterErrorRunnable(RegisterActivity activityRef, String errorMessageRef, RequestStatus requestTypeRef) {
        this.activity = activityRef;
        this.errorMessage = errorMessageRef;
        this.requestType = requestTypeRef;
    }

    @Override
    public final void run() {
        RegisterActivity self = activity;

        // Dismissing first keeps the helper's dialog from being closed by this call.
        self.getTools().dismissDialog();
        app.util2.AppUtilsKt.showMessageDialog(
                self,
                self.getTools(),
                errorMessage,
                requestType,
                R.drawable.ic_account_deleted,
                null,
                null);
    }
}

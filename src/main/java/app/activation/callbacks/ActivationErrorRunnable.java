/*
 * Handles a failed activation request. After the current dialog is dismissed, every throwable is
 * recorded through AppHelper. A networking ANError then gets either a no-internet dialog or
 * code-specific handling, while any other throwable shows the user nothing.
 */
package app.activation.callbacks;

import app.util3.AppHelper;
import com.elvera.mbanking.R;
import com.elvera.mbanking.view.activation.ActivasiActivity;

public final class ActivationErrorRunnable implements Runnable {

    public final ActivasiActivity activity;
    public final Throwable error;

    public ActivationErrorRunnable(ActivasiActivity activityRef, Throwable errorRef) {
        this.activity = activityRef;
        this.error = errorRef;
    }

    @Override
    public final void run() {
        ActivasiActivity self = activity;
        Throwable err = error;

        if (self.getTools() != null) {
            self.getTools().dismissDialog();
        }

        if (err instanceof com.androidnetworking.error.ANError) {
            com.androidnetworking.error.ANError apiErr = (com.androidnetworking.error.ANError) err;

            String codeStr = String.valueOf(apiErr.getErrorCode());
            AppHelper.recordException(err);

            // A code of 0 is shown as a lost connection. Any other code, for example 404, goes to
            // handleErrorCodeSimple as the string "404".
            if (apiErr.getErrorCode() == 0) {
                if (self.getTools() != null) {
                    self.getTools().showDismissibleFailedDialog(
                            self,
                            R.drawable.no_internet_ss,
                            self.getString(R.string.no_internet),
                            self.getString(R.string.koneksi_terputus)
                    );
                }
            } else {
                if (self.getTools() != null) {
                    self.getTools().handleErrorCodeSimple(self, codeStr);
                }
            }
        } else {
            // Non-network failures are only recorded, with no dialog shown.
            AppHelper.recordException(err);
        }
    }
}

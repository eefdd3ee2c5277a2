/*
 * Runnable that shows the register activity's loading indicator through its preference helper each
 * time it runs.
 */
package app.activation.callbacks;

import com.elvera.mbanking.view.activation.RegisterActivity;

public final class RegisterResendRunnable implements Runnable {
    public final RegisterActivity activity;

    public RegisterResendRunnable(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.preferenceHelper.showLoading(activity);
    }
}

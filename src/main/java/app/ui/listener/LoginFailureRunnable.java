/*
 * Runnable for the login screen that hides the loading dialog and then shows the maintenance
 * dialog, both through the activity's preferenceHelper.
 */
package app.ui.listener;

import com.elvera.mbanking.activity.LoginActivity;

public final class LoginFailureRunnable implements Runnable {
    public final LoginActivity activity;

    public LoginFailureRunnable(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.preferenceHelper.dismissDialog();
        this.activity.preferenceHelper.showMaintenanceDialog(this.activity);
    }
}

/*
 * Runs preferenceHelper.showLoading on the LoginActivity, which shows the loading indicator;
 * despite the class name, it dismisses nothing.
 */
package app.ui.listener;

import com.elvera.mbanking.activity.LoginActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LoginDismissRunnable implements Runnable {
    public final LoginActivity activity;

    public LoginDismissRunnable(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    public final void run() {
        LoginActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.preferenceHelper.showLoading(activity);
    }
}

/*
 * Handles a click on the login screen by calling AppUtilsKt.openWhatsAppWithDefault with the
 * LoginActivity as context. The clicked view is not used.
 */
package app.ui.listener;

import android.view.View;

import com.elvera.mbanking.activity.LoginActivity;

import app.util2.AppUtilsKt;

import kotlin.jvm.internal.Intrinsics;

public final class LoginActionClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public LoginActionClickListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    public final void onClick(View view) {
        LoginActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        AppUtilsKt.openWhatsAppWithDefault(activity);
    }
}

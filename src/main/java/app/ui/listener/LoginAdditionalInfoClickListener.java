/*
 * Handles a click on the login screen by starting AdditionalInformationActivity with an explicit
 * Intent built from the LoginActivity.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.elvera.mbanking.activity.LoginActivity;
import com.elvera.mbanking.view.additionalInfo.AdditionalInformationActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LoginAdditionalInfoClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public LoginAdditionalInfoClickListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    public final void onClick(View view) {
        LoginActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intent intent = new Intent(activity, AdditionalInformationActivity.class);
        // The Intrinsics checks throw if the activity reference is null; otherwise they leave the
        // flow unchanged.
        Intrinsics.checkNotNullParameter(activity, "context");
        activity.startActivity(intent);
    }
}

/*
 * Start-drawable click handler for the toolbar on CreateAccountNewActivity. Each click is passed
 * straight to the activity's onBackPressCallback, so the back behaviour is whatever that method
 * does.
 */
package app.onboarding;

import android.view.View;

import com.elvera.mbanking.customview.MNCNewToolbar;
import com.elvera.mbanking.view.onboarding.CreateAccountNewActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CreateAccountBackListener implements MNCNewToolbar.DrawableStartClickListener {
    public final CreateAccountNewActivity activity;

    public CreateAccountBackListener(CreateAccountNewActivity createAccountNewActivity) {
        this.activity = createAccountNewActivity;
    }

    @Override
    public final void onDrawableClicked(View view) {
        CreateAccountNewActivity createAccountNewActivity = this.activity;
        Intrinsics.checkNotNullParameter(createAccountNewActivity, "this$0");
        createAccountNewActivity.onBackPressCallback();
    }
}

/*
 * End-drawable click handler for the toolbar on CreateAccountNewActivity. Each click calls
 * showCancelDialog and nothing else, so what the user sees is decided by that method.
 */
package app.onboarding;

import android.view.View;

import com.elvera.mbanking.customview.MNCNewToolbar;
import com.elvera.mbanking.view.onboarding.CreateAccountNewActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CreateAccountToolbarListener implements MNCNewToolbar.DrawableEndClickListener {
    public final CreateAccountNewActivity activity;

    public CreateAccountToolbarListener(CreateAccountNewActivity createAccountNewActivity) {
        this.activity = createAccountNewActivity;
    }

    @Override
    public final void onDrawableClicked(View view) {
        CreateAccountNewActivity createAccountNewActivity = this.activity;
        // Fails at once if the captured activity is null.
        Intrinsics.checkNotNullParameter(createAccountNewActivity, "this$0");
        createAccountNewActivity.showCancelDialog();
    }
}

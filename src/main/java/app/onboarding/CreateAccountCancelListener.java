/*
 * Click handler for CreateAccountActivity that first dismisses the activity's dialog and then
 * finishes the activity.
 */
package app.onboarding;

import android.app.AlertDialog;
import android.view.View;

import com.elvera.mbanking.view.onboarding.CreateAccountActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CreateAccountCancelListener implements View.OnClickListener {
    public final CreateAccountActivity activity;

    public CreateAccountCancelListener(CreateAccountActivity createAccountActivity) {
        this.activity = createAccountActivity;
    }

    @Override
    public final void onClick(View view) {
        CreateAccountActivity createAccountActivity = this.activity;
        Intrinsics.checkNotNullParameter(createAccountActivity, "this$0");
        AlertDialog alertDialog = createAccountActivity.dialog;
        if (alertDialog != null) {
            alertDialog.dismiss();
            createAccountActivity.finish();
            return;
        }
        // Reached only when dialog is null. An UninitializedPropertyAccessException is thrown and
        // the activity is not finished.
        Intrinsics.throwUninitializedPropertyAccessException("dialog");
        throw null;
    }
}

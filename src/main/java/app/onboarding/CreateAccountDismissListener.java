/*
 * Click handler for CreateAccountActivity that only dismisses the activity's dialog and leaves the
 * activity open, unlike the cancel handler, which also finishes it.
 */
package app.onboarding;

import android.app.AlertDialog;
import android.view.View;

import com.elvera.mbanking.view.onboarding.CreateAccountActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CreateAccountDismissListener implements View.OnClickListener {
    public final CreateAccountActivity activity;

    public CreateAccountDismissListener(CreateAccountActivity createAccountActivity) {
        this.activity = createAccountActivity;
    }

    @Override
    public final void onClick(View view) {
        CreateAccountActivity createAccountActivity = this.activity;
        Intrinsics.checkNotNullParameter(createAccountActivity, "this$0");
        AlertDialog alertDialog = createAccountActivity.dialog;
        // dialog must be assigned before this runs, because a null value throws
        // UninitializedPropertyAccessException instead of being skipped.
        if (alertDialog != null) {
            alertDialog.dismiss();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }
    }
}

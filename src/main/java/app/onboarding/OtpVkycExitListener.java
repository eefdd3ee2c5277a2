/*
 * Click handler for OTPVKYCActivity that dismisses its dialog and then calls finishAffinity. That
 * call finishes this activity and the activities below it in the task that share its affinity.
 */
package app.onboarding;

import android.app.AlertDialog;
import android.view.View;

import com.elvera.mbanking.view.onboarding.OTPVKYCActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OtpVkycExitListener implements View.OnClickListener {
    public final OTPVKYCActivity activity;

    public OtpVkycExitListener(OTPVKYCActivity oTPVKYCActivity) {
        this.activity = oTPVKYCActivity;
    }

    @Override
    public final void onClick(View view) {
        OTPVKYCActivity oTPVKYCActivity = this.activity;
        Intrinsics.checkNotNullParameter(oTPVKYCActivity, "this$0");
        AlertDialog alertDialog = oTPVKYCActivity.dialog;
        if (alertDialog != null) {
            alertDialog.dismiss();
            oTPVKYCActivity.finishAffinity();
            return;
        }
        // On the null-dialog path the exception is thrown before finishAffinity, so no activity is
        // finished.
        Intrinsics.throwUninitializedPropertyAccessException("dialog");
        throw null;
    }
}

/*
 * Click handler for OTPVKYCActivity that closes the activity's dialog and nothing more, so the
 * activity stays open.
 */
package app.onboarding;

import android.app.AlertDialog;
import android.view.View;

import com.elvera.mbanking.view.onboarding.OTPVKYCActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OtpVkycDismissListener implements View.OnClickListener {
    public final OTPVKYCActivity activity;

    public OtpVkycDismissListener(OTPVKYCActivity oTPVKYCActivity) {
        this.activity = oTPVKYCActivity;
    }

    @Override
    public final void onClick(View view) {
        OTPVKYCActivity oTPVKYCActivity = this.activity;
        Intrinsics.checkNotNullParameter(oTPVKYCActivity, "this$0");
        AlertDialog alertDialog = oTPVKYCActivity.dialog;
        // dialog must be assigned before a click reaches here. If it is null,
        // UninitializedPropertyAccessException is thrown and nothing is dismissed.
        if (alertDialog != null) {
            alertDialog.dismiss();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }
    }
}

/*
 * Reacts to the result of an activity launched from CreditFragment. Only on RESULT_OK does it post
 * an ActivationDialogRunnable through the fragment's runOnActivity and then reload the credit list
 * with the false flag. Cancelled or any other result codes leave the fragment untouched.
 */
package app.credit;

import android.app.Activity;
import kotlin.jvm.internal.Intrinsics;

public final class AddCardResultListener implements androidx.activity.result.ActivityResultCallback {
    public final CreditFragment fragment;

    public AddCardResultListener(CreditFragment creditFragment) {
        this.fragment = creditFragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        CreditFragment creditFragment = this.fragment;
        androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult) obj;
        Intrinsics.checkNotNullParameter(creditFragment, "this$0");
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            creditFragment.runOnActivity(new ActivationDialogRunnable(creditFragment));
            creditFragment.reloadCredits(false);
        }
    }
}

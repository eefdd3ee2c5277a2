/*
 * Handles the result of an activity started from CreditFragment. On RESULT_OK it reloads the
 * credit list with the false flag, and every other result code does nothing. Unlike
 * AddCardResultListener, it shows no activation dialog first.
 */
package app.credit;

import android.app.Activity;
import kotlin.jvm.internal.Intrinsics;

public final class HideResultListener implements androidx.activity.result.ActivityResultCallback {
    public final CreditFragment fragment;

    public HideResultListener(CreditFragment creditFragment) {
        this.fragment = creditFragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        CreditFragment creditFragment = this.fragment;
        androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult) obj;
        Intrinsics.checkNotNullParameter(creditFragment, "this$0");
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            creditFragment.reloadCredits(false);
        }
    }
}

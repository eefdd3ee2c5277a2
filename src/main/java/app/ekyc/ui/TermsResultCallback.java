/*
 * Completes the pay-terms flow: when the terms screen returns result code 110 with data, it ticks
 * the pay-terms checkbox and refreshes the agree button.
 */
package app.ekyc.ui;

import com.elvera.mbanking.databinding.FragmentTermsAndConditionBinding;
import kotlin.jvm.internal.Intrinsics;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class TermsResultCallback implements ActivityResultCallback<ActivityResult> {
    public final TermsFragment fragment;

    public TermsResultCallback(TermsFragment termsFragment) {
        this.fragment = termsFragment;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        TermsFragment termsFragment = this.fragment;
        Intrinsics.checkNotNullParameter(termsFragment, "this$0");
        // Any other code, or a result without data, leaves the box unticked, as the click listener
        // left it.
        if (result.getResultCode() == 110 && result.getData() != null) {
            FragmentTermsAndConditionBinding checkboxFormBinding = termsFragment.binding;
            Intrinsics.checkNotNull(checkboxFormBinding);
            checkboxFormBinding.cbMotionPayTnc.setChecked(true);
            termsFragment.updateAgreeButton();
        }
    }
}

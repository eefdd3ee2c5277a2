/*
 * Guards the pay-terms checkbox. A click that would tick it is undone and the terms activity is
 * launched instead; the box is ticked later only on an accepted result. A click that unticks it
 * just refreshes the agree button.
 */
package app.ekyc.ui;

import android.content.Intent;
import android.view.View;

import com.elvera.mbanking.view.onboarding.calroren.CalroRenTermsAndConditionsActivity;

import com.elvera.mbanking.databinding.FragmentTermsAndConditionBinding;
import kotlin.jvm.internal.Intrinsics;

public final class TermsCheckClickListener implements View.OnClickListener {
    public final FragmentTermsAndConditionBinding binding;
    public final TermsFragment fragment;

    public TermsCheckClickListener(FragmentTermsAndConditionBinding checkboxFormBinding, TermsFragment termsFragment) {
        this.binding = checkboxFormBinding;
        this.fragment = termsFragment;
    }

    @Override
    public final void onClick(View view) {
        FragmentTermsAndConditionBinding checkboxFormBinding = this.binding;
        TermsFragment termsFragment = this.fragment;
        Intrinsics.checkNotNullParameter(checkboxFormBinding, "$this_apply");
        Intrinsics.checkNotNullParameter(termsFragment, "this$0");
        // A checkbox toggles before its click listener runs, so true here means the user has just
        // tried to tick it.
        boolean isChecked = checkboxFormBinding.cbMotionPayTnc.isChecked();
        // The box is only ticked after the terms screen reports acceptance
        checkboxFormBinding.cbMotionPayTnc.setChecked(false);
        if (isChecked) {
            termsFragment.getResultLauncher().launch(new Intent(termsFragment.requireContext(), CalroRenTermsAndConditionsActivity.class), null);
        } else {
            // Unticking needs no confirmation, so the fragment only recomputes the button.
            termsFragment.updateAgreeButton();
        }
    }
}

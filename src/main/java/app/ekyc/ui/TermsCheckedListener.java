/*
 * Ties the agree button directly to one checkbox: checking it enables the button with its normal
 * background, and unchecking disables it with the faded one. Unlike the listeners that call
 * updateAgreeButton, it looks at no other checkbox.
 */
package app.ekyc.ui;

import android.widget.CompoundButton;

import com.elvera.mbanking.R;

import com.elvera.mbanking.databinding.FragmentTermsAndConditionBinding;
import kotlin.jvm.internal.Intrinsics;

public final class TermsCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final TermsFragment fragment;

    public TermsCheckedListener(TermsFragment termsFragment) {
        this.fragment = termsFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        TermsFragment termsFragment = this.fragment;
        Intrinsics.checkNotNullParameter(termsFragment, "this$0");
        if (isChecked) {
            // The binding is read again before each step and checked for null, which throws if the
            // view has already been destroyed.
            FragmentTermsAndConditionBinding checkboxFormBinding = termsFragment.binding;
            Intrinsics.checkNotNull(checkboxFormBinding);
            checkboxFormBinding.btnSetuju.setEnabled(true);
            FragmentTermsAndConditionBinding checkboxFormBinding2 = termsFragment.binding;
            Intrinsics.checkNotNull(checkboxFormBinding2);
            checkboxFormBinding2.btnSetuju.setBackgroundResource(R.drawable.button);
            return;
        }
        FragmentTermsAndConditionBinding checkboxFormBinding3 = termsFragment.binding;
        Intrinsics.checkNotNull(checkboxFormBinding3);
        // The enabled state and the background are always set together, so a disabled button never
        // keeps the normal look.
        checkboxFormBinding3.btnSetuju.setEnabled(false);
        FragmentTermsAndConditionBinding checkboxFormBinding4 = termsFragment.binding;
        Intrinsics.checkNotNull(checkboxFormBinding4);
        checkboxFormBinding4.btnSetuju.setBackgroundResource(R.drawable.button_opacity);
    }
}

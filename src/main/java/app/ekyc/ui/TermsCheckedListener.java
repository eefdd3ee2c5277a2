package app.ekyc.ui;

import android.widget.CompoundButton;

import com.elvera.mbanking.R;

import app.ui.binding.CheckboxFormBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Enables buttonSecondary only while the watched box is checked, and swaps its background so the
 * look matches the state.
 */
public final class TermsCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final TermsFragment fragment;

    public TermsCheckedListener(TermsFragment termsFragment) {
        this.fragment = termsFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        TermsFragment termsFragment = this.fragment;
        int requestCode = TermsFragment.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(termsFragment, "this$0");
        // Both branches set the enabled state and the background together. Changing one without
        // the other leaves the button looking out of step.
        if (isChecked) {
            CheckboxFormBinding checkboxFormBinding = termsFragment.binding;
            Intrinsics.checkNotNull(checkboxFormBinding);
            checkboxFormBinding.buttonSecondary.setEnabled(true);
            CheckboxFormBinding checkboxFormBinding2 = termsFragment.binding;
            Intrinsics.checkNotNull(checkboxFormBinding2);
            checkboxFormBinding2.buttonSecondary.setBackgroundResource(R.drawable.button);
            return;
        }
        CheckboxFormBinding checkboxFormBinding3 = termsFragment.binding;
        Intrinsics.checkNotNull(checkboxFormBinding3);
        checkboxFormBinding3.buttonSecondary.setEnabled(false);
        CheckboxFormBinding checkboxFormBinding4 = termsFragment.binding;
        Intrinsics.checkNotNull(checkboxFormBinding4);
        checkboxFormBinding4.buttonSecondary.setBackgroundResource(R.drawable.button_opacity);
    }
}

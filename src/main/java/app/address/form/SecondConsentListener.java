/*
 * Mirrors the first consent listener for the second checkbox: records the box's state in the
 * fragment's isScrolledToEnd flag and enables the agree button only when isEnChecked is also set.
 */
package app.address.form;

import android.widget.CompoundButton;

import com.elvera.mbanking.R;

import app.ui.binding.CheckboxWebBinding;
import kotlin.jvm.internal.Intrinsics;

public final class SecondConsentListener implements CompoundButton.OnCheckedChangeListener {
    public final TermsFragment fragment;

    public SecondConsentListener(TermsFragment termsFragment) {
        this.fragment = termsFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        TermsFragment termsFragment = this.fragment;
        Intrinsics.checkNotNullParameter(termsFragment, "this$0");
        // The checkbox value goes into isScrolledToEnd, the field that the first listener tests,
        // so both listeners work from one pair of flags.
        termsFragment.isScrolledToEnd = isChecked;
        // The button is only enabled while both consents are checked
        if (termsFragment.isEnChecked && isChecked) {
            termsFragment.getBinding().btnSetuju.setEnabled(true);
            termsFragment.getBinding().btnSetuju.setBackgroundResource(R.drawable.button);
            return;
        }
        termsFragment.getBinding().btnSetuju.setEnabled(false);
        termsFragment.getBinding().btnSetuju.setBackgroundResource(R.drawable.button_opacity);
    }
}

/*
 * Keeps one consent checkbox's state on the terms fragment and recomputes the agree button from it
 * together with the fragment's other flag, so the button's enabled state and its background always
 * change as a pair.
 */
package app.address.form;

import android.widget.CompoundButton;

import com.elvera.mbanking.R;

import app.ui.binding.CheckboxWebBinding;
import kotlin.jvm.internal.Intrinsics;

public final class FirstConsentListener implements CompoundButton.OnCheckedChangeListener {
    public final TermsFragment fragment;

    public FirstConsentListener(TermsFragment termsFragment) {
        this.fragment = termsFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        TermsFragment termsFragment = this.fragment;
        Intrinsics.checkNotNullParameter(termsFragment, "this$0");
        // Stored before the test so that the paired listener, which reads this flag, sees the new
        // value on its next change.
        termsFragment.isEnChecked = isChecked;
        // The button is only enabled while both consents are checked
        if (isChecked && termsFragment.isScrolledToEnd) {
            termsFragment.getBinding().btnSetuju.setEnabled(true);
            termsFragment.getBinding().btnSetuju.setBackgroundResource(R.drawable.button);
            return;
        }
        termsFragment.getBinding().btnSetuju.setEnabled(false);
        termsFragment.getBinding().btnSetuju.setBackgroundResource(R.drawable.button_opacity);
    }
}

/*
 * Copies each change of one checkbox into the fragment's additionalChecked flag, then has the
 * fragment re-evaluate its next button.
 */
package app.ekyc.taspen.otp;

import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;

public final class AgreementCheckListener implements CompoundButton.OnCheckedChangeListener {

	public final TncTaspenFragment fragment;

	public AgreementCheckListener(TncTaspenFragment tncTaspenFragment) {
		this.fragment = tncTaspenFragment;
	}

	@Override
	public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
		TncTaspenFragment tncTaspenFragment = fragment;
		Intrinsics.checkNotNullParameter(tncTaspenFragment, "this$0");
		// The flag is assigned before updateNextButton so that the call can see the new state.
		tncTaspenFragment.additionalChecked = isChecked;
		tncTaspenFragment.updateNextButton();
	}
}

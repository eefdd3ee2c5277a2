/*
 * On a click, shows the loading indicator and asks the view model to run checkPurposeAccount with
 * the fragment's getLanguage2 value. Nothing is returned here, and any response arrives through
 * the view model.
 */
package app.ekyc.taspen.otp;

import android.view.View;

import com.elvera.mbanking.customview.MNCNewEditText;

import kotlin.jvm.internal.Intrinsics;

public final class EditTextFieldListener implements MNCNewEditText.OnEditTextClickListener {

	public final OccupationTaspenFragment fragment;

	public EditTextFieldListener(OccupationTaspenFragment occupationTaspenFragment) {
		this.fragment = occupationTaspenFragment;
	}

	@Override
	public final void onClick(View view) {
		BaseBindingFragment occupationTaspenFragment = fragment;
		Intrinsics.checkNotNullParameter(occupationTaspenFragment, "this$0");
		occupationTaspenFragment.showLoading(true);
		occupationTaspenFragment.getViewModel().checkPurposeAccount(occupationTaspenFragment.getLanguage2());
	}
}

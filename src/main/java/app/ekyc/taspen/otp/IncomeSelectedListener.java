/*
 * On a click, shows the loading indicator and asks the view model for the "ON_INCOME" lookup,
 * passing the fragment's getLanguage2 value. The list comes back through the view model, not from
 * this method.
 */
package app.ekyc.taspen.otp;

import android.view.View;

import com.elvera.mbanking.customview.MNCNewEditText;

import kotlin.jvm.internal.Intrinsics;

public final class IncomeSelectedListener implements MNCNewEditText.OnEditTextClickListener {

	public final OccupationTaspenFragment fragment;

	public IncomeSelectedListener(OccupationTaspenFragment occupationTaspenFragment) {
		this.fragment = occupationTaspenFragment;
	}

	@Override
	public final void onClick(View view) {
		BaseBindingFragment occupationTaspenFragment = fragment;
		Intrinsics.checkNotNullParameter(occupationTaspenFragment, "this$0");
		occupationTaspenFragment.showLoading(true);
		occupationTaspenFragment.getViewModel().lookupData("ON_INCOME", occupationTaspenFragment.getLanguage2());
	}
}

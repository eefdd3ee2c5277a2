/*
 * On a click, shows the loading indicator and calls the view model's checkMaritalStatus with the
 * fragment's getLanguage2 value. The response is handled wherever the view model is observed.
 */
package app.ekyc.taspen.otp;

import android.view.View;

import com.elvera.mbanking.customview.MNCNewEditText;

import kotlin.jvm.internal.Intrinsics;

public final class OccupationSelectListener implements MNCNewEditText.OnEditTextClickListener {

	public final PersonalDataFragment fragment;

	public OccupationSelectListener(PersonalDataFragment personalDataFragment) {
		this.fragment = personalDataFragment;
	}

	@Override
	public final void onClick(View view) {
		PersonalDataFragment personalDataFragment = fragment;
		Intrinsics.checkNotNullParameter(personalDataFragment, "this$0");
		personalDataFragment.showLoading(true);
		personalDataFragment.getViewModel().checkMaritalStatus(personalDataFragment.getLanguage2());
	}
}

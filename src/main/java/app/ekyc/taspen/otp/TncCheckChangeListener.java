/*
 * Reacts to the terms checkbox. Checking it opens TPTNCDetailActivity with the fragment's tncData
 * as "data_tnc", unless motionChecked is already true, and then sets motionChecked. Unchecking
 * clears the flag and refreshes the next button.
 */
package app.ekyc.taspen.otp;

import android.content.Context;
import android.content.Intent;
import android.widget.CompoundButton;

import com.elvera.mbanking.view.onboarding.taspen.TPTNCDetailActivity;

import kotlin.jvm.internal.Intrinsics;

public final class TncCheckChangeListener implements CompoundButton.OnCheckedChangeListener {

	public final TncTaspenFragment fragment;

	public TncCheckChangeListener(TncTaspenFragment tncTaspenFragment) {
		this.fragment = tncTaspenFragment;
	}

	@Override
	public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
		TncTaspenFragment tncTaspenFragment = fragment;
		Intrinsics.checkNotNullParameter(tncTaspenFragment, "this$0");
		if (isChecked) {
			// motionChecked keeps the detail screen from opening again while the flag is set.
			// After an uncheck, the next check opens it once more.
			if (!tncTaspenFragment.motionChecked) {
				Context context = tncTaspenFragment.requireContext();
				Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
				String data = tncTaspenFragment.tncData;
				Intrinsics.checkNotNullParameter(context, "context");
				Intrinsics.checkNotNullParameter(data, "dataTNC");
				Intent intent = new Intent(context, TPTNCDetailActivity.class);
				intent.putExtra("data_tnc", data);
				tncTaspenFragment.startActivity(intent);
			}
			// The checked branch does not call updateNextButton. Only unchecking refreshes the
			// button here.
			tncTaspenFragment.motionChecked = true;
			return;
		}
		tncTaspenFragment.motionChecked = false;
		tncTaspenFragment.updateNextButton();
	}
}

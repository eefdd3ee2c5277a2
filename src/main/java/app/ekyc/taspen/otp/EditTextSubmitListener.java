/*
 * On a click, passes the current text of the binding's etReferral field to the view model's
 * checkNik and shows the loading indicator. The text is read at click time, so it includes any
 * edits made after the listener was attached.
 */
package app.ekyc.taspen.otp;

import android.view.View;

import com.elvera.mbanking.customview.MNCNewEditText;

import com.elvera.mbanking.databinding.FragmentLetsStartNewBinding;
import kotlin.jvm.internal.Intrinsics;

public final class EditTextSubmitListener implements MNCNewEditText.OnEditTextClickListener {

	public final LetsStartFragment fragment;
	public final FragmentLetsStartNewBinding binding;

	public EditTextSubmitListener(LetsStartFragment letsStartFragment, FragmentLetsStartNewBinding scrollFormBinding3) {
		this.fragment = letsStartFragment;
		this.binding = scrollFormBinding3;
	}

	@Override
	public final void onClick(View view) {
		LetsStartFragment letsStartFragment = fragment;
		FragmentLetsStartNewBinding scrollFormBinding3 = binding;
		Intrinsics.checkNotNullParameter(letsStartFragment, "this$0");
		// "$this_apply" is the binding captured at construction. If it is null the click fails
		// here, before any request is made.
		Intrinsics.checkNotNullParameter(scrollFormBinding3, "$this_apply");
		letsStartFragment.getViewModel().checkNik(scrollFormBinding3.etReferral.getText());
		letsStartFragment.showLoading(true);
	}
}

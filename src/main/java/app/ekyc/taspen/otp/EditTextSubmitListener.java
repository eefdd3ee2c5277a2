package app.ekyc.taspen.otp;

import android.view.View;

import com.elvera.mbanking.customview.MNCNewEditText;

import app.ui.binding.ScrollFormBinding3;
import kotlin.jvm.internal.Intrinsics;

/**
 * A tap sends thirdField's text to the view model and then shows loading. Nothing here hides the
 * loading indicator again.
 */
public final class EditTextSubmitListener implements MNCNewEditText.OnEditTextClickListener {

	public final LetsStartFragment fragment;
	public final ScrollFormBinding3 binding;

	public EditTextSubmitListener(LetsStartFragment letsStartFragment, ScrollFormBinding3 scrollFormBinding3) {
		this.fragment = letsStartFragment;
		this.binding = scrollFormBinding3;
	}

	@Override
	public final void onClick(View view) {
		BaseTPFragment letsStartFragment = fragment;
		ScrollFormBinding3 scrollFormBinding3 = binding;
		int i = LetsStartFragment.DEFAULT_STATE;
		Intrinsics.checkNotNullParameter(letsStartFragment, "this$0");
		Intrinsics.checkNotNullParameter(scrollFormBinding3, "$this_apply");
		letsStartFragment.getViewModel().c(scrollFormBinding3.thirdField.getText());
		letsStartFragment.showLoading(true);
	}
}

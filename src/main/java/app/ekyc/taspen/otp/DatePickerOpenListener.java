/*
 * Shows the fragment's date picker sheet in the fragment's child fragment manager, tagged with the
 * fragment's own tag, and then refreshes the submit button. If the sheet was never created, the
 * click ends in Kotlin's uninitialized-property exception.
 */
package app.ekyc.taspen.otp;

import android.view.View;

import com.elvera.mbanking.customview.MNCNewEditText;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.DialogFragment;

public final class DatePickerOpenListener implements MNCNewEditText.OnEditTextClickListener {

	public final PersonalDataFragment fragment;

	public DatePickerOpenListener(PersonalDataFragment personalDataFragment) {
		this.fragment = personalDataFragment;
	}

	@Override
	public final void onClick(View view) {
		PersonalDataFragment personalDataFragment = fragment;
		Intrinsics.checkNotNullParameter(personalDataFragment, "this$0");
		DialogFragment datePickerSheet = personalDataFragment.getDatePickerSheet();
		// A null here means the lateinit property bottomSheetDatePickerSpinner was never assigned,
		// so the method falls through to the throw.
		if (datePickerSheet != null) {
			datePickerSheet.show(personalDataFragment.getChildFragmentManager(), personalDataFragment.getTag());
			personalDataFragment.updateSubmitButton();
			return;
		}
		Intrinsics.throwUninitializedPropertyAccessException("bottomSheetDatePickerSpinner");
		// The call above always throws, and this line only ends the method for Java's flow
		// analysis.
		throw null;
	}
}

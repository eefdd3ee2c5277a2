package app.ekyc.taspen.otp;

import android.view.View;

import com.elvera.mbanking.R;
import com.elvera.mbanking.customview.MNCNewEditText;

import java.util.List;

import api.model.MasterDataModel;
import app.ui.binding.MultiInputBinding;
import app.ui.sheet.DataListBottomSheet;
import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.FragmentManager;

/**
 * Opens a gender picker sheet. The choice is handled by a FormPickerListener bound to this form
 * and fragment.
 */
public final class GenderPickerListener implements MNCNewEditText.OnEditTextClickListener {

	public final PersonalDataFragment fragment;
	public final MultiInputBinding binding;

	public GenderPickerListener(PersonalDataFragment personalDataFragment, MultiInputBinding multiInputBinding) {
		this.fragment = personalDataFragment;
		this.binding = multiInputBinding;
	}

	@Override
	public final void onClick(View view) {
		PersonalDataFragment personalDataFragment = fragment;
		MultiInputBinding multiInputBinding = binding;
		int i = PersonalDataFragment.DEFAULT_FLAG;
		Intrinsics.checkNotNullParameter(personalDataFragment, "this$0");
		Intrinsics.checkNotNullParameter(multiInputBinding, "$this_apply");
		// The codes are fixed by position: "0" is male and "1" is female. genderLabel is passed as
		// the current selection.
		List genders = kotlin.collections.CollectionsKt.listOf(new MasterDataModel[]{new MasterDataModel("0", personalDataFragment.p5(R.string.male)), new MasterDataModel("1", personalDataFragment.p5(R.string.female))});
		String title = personalDataFragment.p5(R.string.gender);
		Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.gender)");
		String hint = personalDataFragment.p5(R.string.select_your_gender);
		Intrinsics.checkNotNullExpressionValue(hint, "getString(R.string.select_your_gender)");
		String selectedCode = personalDataFragment.genderLabel;
		FormPickerListener mListener = new FormPickerListener(multiInputBinding, personalDataFragment);
		DataListBottomSheet dataListBottomSheet = new DataListBottomSheet(title, hint, selectedCode, genders, mListener);
		Intrinsics.checkNotNullParameter(dataListBottomSheet, "<set-?>");
		// A new sheet is built and stored on every tap, replacing the previous one held by the
		// fragment.
		personalDataFragment.masterDataSheet = dataListBottomSheet;
		FragmentManager supportFragmentManager = personalDataFragment.g6().getSupportFragmentManager();
		personalDataFragment.getMasterDataSheet().A6(supportFragmentManager, personalDataFragment.getMasterDataSheet().K);
		// This runs right after the sheet is shown, before any gender is chosen.
		personalDataFragment.updateSubmitButton();
	}
}

/*
 * Builds and shows a gender picker with two entries for the personal data form. Each entry pairs a
 * code, "0" or "1", with a label from the current resources. The fragment's getGenderLabel value
 * is passed as the current selection, and picks go to a FormPickerListener tied to the same
 * binding and fragment. The new sheet replaces the fragment's masterDataSheet, is shown in the
 * activity's support fragment manager, and the submit button is refreshed right after.
 */
package app.ekyc.taspen.otp;

import android.view.View;

import com.elvera.mbanking.R;
import com.elvera.mbanking.customview.MNCNewEditText;

import java.util.List;

import api.model.MasterDataModel;
import com.elvera.mbanking.databinding.FragmentPersonalDataTaspenBinding;
import app.ui.sheet.DataListBottomSheet;
import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.FragmentManager;

public final class GenderPickerListener implements MNCNewEditText.OnEditTextClickListener {

	public final PersonalDataFragment fragment;
	public final FragmentPersonalDataTaspenBinding binding;

	public GenderPickerListener(PersonalDataFragment personalDataFragment, FragmentPersonalDataTaspenBinding multiInputBinding) {
		this.fragment = personalDataFragment;
		this.binding = multiInputBinding;
	}

	@Override
	public final void onClick(View view) {
		PersonalDataFragment personalDataFragment = fragment;
		FragmentPersonalDataTaspenBinding multiInputBinding = binding;
		Intrinsics.checkNotNullParameter(personalDataFragment, "this$0");
		Intrinsics.checkNotNullParameter(multiInputBinding, "$this_apply");
		// The list is rebuilt on every click, so the labels follow the strings of the current
		// configuration.
		List genders = kotlin.collections.CollectionsKt.listOf(new MasterDataModel[]{new MasterDataModel("0", personalDataFragment.getString(R.string.male)), new MasterDataModel("1", personalDataFragment.getString(R.string.female))});
		String title = personalDataFragment.getString(R.string.gender);
		Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.gender)");
		String hint = personalDataFragment.getString(R.string.select_your_gender);
		Intrinsics.checkNotNullExpressionValue(hint, "getString(R.string.select_your_gender)");
		String selectedCode = personalDataFragment.getGenderLabel();
		FormPickerListener mListener = new FormPickerListener(multiInputBinding, personalDataFragment);
		DataListBottomSheet dataListBottomSheet = new DataListBottomSheet(title, hint, selectedCode, genders, mListener);
		Intrinsics.checkNotNullParameter(dataListBottomSheet, "<set-?>");
		// This must happen first, because the show call below reads the sheet back through
		// getMasterDataSheet.
		personalDataFragment.setMasterDataSheet(dataListBottomSheet);
		// The activity's fragment manager is used, not the child manager. requireActivity throws
		// an IllegalStateException if the fragment is no longer attached.
		FragmentManager supportFragmentManager = personalDataFragment.requireActivity().getSupportFragmentManager();
		personalDataFragment.getMasterDataSheet().show(supportFragmentManager, personalDataFragment.getMasterDataSheet().getTag());
		personalDataFragment.updateSubmitButton();
	}
}

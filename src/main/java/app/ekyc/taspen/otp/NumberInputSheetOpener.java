/*
 * Opens a new AddTaspenCardFragment using the number typed into the landing fragment's input
 * sheet. The sheet text and the card item's getMaxNotas value go into a Bundle under
 * "key_number_taspen" and "max_notas". That Bundle becomes the fragment's arguments, and the
 * fragment is shown through showFragmentInActivity with R.string.taspen, 0 and true.
 */
package app.ekyc.taspen.otp;

import android.os.Bundle;

import com.elvera.mbanking.R;

import app.ui.sheet.InputWithHeaderSheet;
import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.Fragment;
import api.model.CardItem;

public final class NumberInputSheetOpener implements Runnable {

	public final TaspenLandingFragment fragment;
	public final CardItem item;

	public NumberInputSheetOpener(TaspenLandingFragment taspenLandingFragment, CardItem cardItem) {
		this.fragment = taspenLandingFragment;
		this.item = cardItem;
	}

	@Override
	public final void run() {
		TaspenLandingFragment taspenLandingFragment = fragment;
		CardItem cardItem = item;
		Intrinsics.checkNotNullParameter(taspenLandingFragment, "this$0");
		Intrinsics.checkNotNullParameter(cardItem, "$item");
		InputWithHeaderSheet inputWithHeaderSheet = taspenLandingFragment.bottomSheetInputWithHeader;
		// If bottomSheetInputWithHeader was never assigned, the method skips to the
		// uninitialized-property exception below. It must therefore run only after the sheet
		// exists.
		if (inputWithHeaderSheet != null) {
			Bundle bundle = AppUtils.createBundle("key_number_taspen", inputWithHeaderSheet.getInputText(), "max_notas", cardItem.getMaxNotas());
			Fragment addTaspenCardFragment = new AddTaspenCardFragment();
			addTaspenCardFragment.setArguments(bundle);
			taspenLandingFragment.showFragmentInActivity(addTaspenCardFragment, R.string.taspen, 0, true);
			return;
		}
		Intrinsics.throwUninitializedPropertyAccessException("bottomSheetInputWithHeader");
		throw null;
	}
}

/*
 * Toggles the occupation detail section of the data confirmation binding on each click. When
 * llOccupationDetail is not visible, the imgDropDown3 arrow is rotated with true and the section
 * is expanded. Otherwise the arrow is rotated with false and the section is collapsed. Visibility
 * is read fresh on every click, so the view holds the open or closed state and the listener keeps
 * none.
 */
package app.ekyc.taspen.otp;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import app.format.ViewExtensionsKt;
import com.elvera.mbanking.databinding.FragmentDataConfirmationNewBinding;
import kotlin.jvm.internal.Intrinsics;

public final class OccupationDetailToggleListener implements View.OnClickListener {

	public final FragmentDataConfirmationNewBinding binding;

	public OccupationDetailToggleListener(FragmentDataConfirmationNewBinding dataConfirmationBinding2) {
		this.binding = dataConfirmationBinding2;
	}

	@Override
	public final void onClick(View view) {
		FragmentDataConfirmationNewBinding dataConfirmationBinding2 = binding;
		Intrinsics.checkNotNullParameter(dataConfirmationBinding2, "$this_apply");
		LinearLayout linearLayout = dataConfirmationBinding2.llOccupationDetail;
		Intrinsics.checkNotNullExpressionValue(linearLayout, "llOccupationDetail");
		// The arrow flag matches the action, true on expand and false on collapse. Arrow and
		// section therefore stay in step if they start in step.
		if (!ViewExtensionsKt.isVisible(linearLayout)) {
			AppCompatImageView appCompatImageView = dataConfirmationBinding2.imgDropDown3;
			Intrinsics.checkNotNullExpressionValue(appCompatImageView, "imgDropDown3");
			ViewExtensionsKt.rotateArrow(appCompatImageView, true);
			LinearLayout linearLayout2 = dataConfirmationBinding2.llOccupationDetail;
			Intrinsics.checkNotNullExpressionValue(linearLayout2, "llOccupationDetail");
			ViewExtensionsKt.expand(linearLayout2);
			return;
		}
		AppCompatImageView appCompatImageView2 = dataConfirmationBinding2.imgDropDown3;
		Intrinsics.checkNotNullExpressionValue(appCompatImageView2, "imgDropDown3");
		ViewExtensionsKt.rotateArrow(appCompatImageView2, false);
		LinearLayout linearLayout3 = dataConfirmationBinding2.llOccupationDetail;
		Intrinsics.checkNotNullExpressionValue(linearLayout3, "llOccupationDetail");
		ViewExtensionsKt.collapse(linearLayout3);
	}
}

/*
 * Opens or closes the pension detail section on each click, based on whether llPensionDetail is
 * currently visible. A hidden section gets the imgDropDown arrow rotated with true and is
 * expanded. A visible one gets the arrow rotated with false and is collapsed. No state is stored
 * in the listener, because the view's visibility decides each time.
 */
package app.ekyc.taspen.otp;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import app.format.ViewExtensionsKt;
import com.elvera.mbanking.databinding.FragmentDataConfirmationNewBinding;
import kotlin.jvm.internal.Intrinsics;

public final class PensionDetailToggleListener implements View.OnClickListener {

	public final FragmentDataConfirmationNewBinding binding;

	public PensionDetailToggleListener(FragmentDataConfirmationNewBinding dataConfirmationBinding2) {
		this.binding = dataConfirmationBinding2;
	}

	@Override
	public final void onClick(View view) {
		FragmentDataConfirmationNewBinding dataConfirmationBinding2 = binding;
		Intrinsics.checkNotNullParameter(dataConfirmationBinding2, "$this_apply");
		LinearLayout linearLayout = dataConfirmationBinding2.llPensionDetail;
		Intrinsics.checkNotNullExpressionValue(linearLayout, "llPensionDetail");
		// The branch depends only on visibility at click time. A fast second click during an
		// animation acts on whatever visibility the view reports at that moment.
		if (!ViewExtensionsKt.isVisible(linearLayout)) {
			AppCompatImageView appCompatImageView = dataConfirmationBinding2.imgDropDown;
			Intrinsics.checkNotNullExpressionValue(appCompatImageView, "imgDropDown");
			ViewExtensionsKt.rotateArrow(appCompatImageView, true);
			LinearLayout linearLayout2 = dataConfirmationBinding2.llPensionDetail;
			Intrinsics.checkNotNullExpressionValue(linearLayout2, "llPensionDetail");
			ViewExtensionsKt.expand(linearLayout2);
			return;
		}
		AppCompatImageView appCompatImageView2 = dataConfirmationBinding2.imgDropDown;
		Intrinsics.checkNotNullExpressionValue(appCompatImageView2, "imgDropDown");
		ViewExtensionsKt.rotateArrow(appCompatImageView2, false);
		LinearLayout linearLayout3 = dataConfirmationBinding2.llPensionDetail;
		Intrinsics.checkNotNullExpressionValue(linearLayout3, "llPensionDetail");
		ViewExtensionsKt.collapse(linearLayout3);
	}
}

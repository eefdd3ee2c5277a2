/*
 * Toggles a drop-down section on the success screen. Each click flips the activity's
 * favoriteChecked flag, rotates the arrow and expands or collapses the sub-layout to match. The
 * flag is kept on the activity, not here, so it is the shared state that decides which way the
 * next click goes.
 */
package app.requestmoney.listener;

import android.view.View;
import android.widget.LinearLayout;

import app.format.ViewExtensionsKt;
import com.elvera.mbanking.databinding.DropDownBinding;
import app.util.AppUtils;
import com.elvera.mbanking.view.requestmoney.view.ui.RequestMoneySuccessActivity;
import kotlin.jvm.internal.Intrinsics;

public final class DropDownToggleClickListener implements View.OnClickListener {
  public final DropDownBinding binding;
  public final RequestMoneySuccessActivity activity;

  public DropDownToggleClickListener(RequestMoneySuccessActivity activity, DropDownBinding binding) {
    this.activity = activity;
    this.binding = binding;
  }

  @Override
  public final void onClick(View v) {
    RequestMoneySuccessActivity activity = this.activity;
    DropDownBinding binding = this.binding;
    Intrinsics.checkNotNullParameter(activity, "this$0");
    Intrinsics.checkNotNullParameter(binding, "$this_apply");
    // False means the section is collapsed now, so rotate the arrow to 180 degrees over 300 ms and
    // expand it.
    if (!activity.favoriteChecked) {
      activity.favoriteChecked = true;
      AppUtils.animateRotation(binding.dropDownArrow, 180.0f, 300L);
      LinearLayout subLayoutDropDown = binding.subLayoutDropDown;
      Intrinsics.checkNotNullExpressionValue(subLayoutDropDown, "subLayoutDropDown");
      ViewExtensionsKt.expand(subLayoutDropDown);
    } else {
      // Already expanded, so set the flag back, rotate the arrow to 0 degrees and collapse.
      activity.favoriteChecked = false;
      AppUtils.animateRotation(binding.dropDownArrow, 0.0f, 300L);
      LinearLayout subLayoutDropDown = binding.subLayoutDropDown;
      Intrinsics.checkNotNullExpressionValue(subLayoutDropDown, "subLayoutDropDown");
      ViewExtensionsKt.collapse(subLayoutDropDown);
    }
  }
}

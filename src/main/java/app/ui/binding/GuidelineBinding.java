/*
 * Holds a ConstraintLayout root and two of its text views in final fields, set by the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

public final class GuidelineBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleFirst;

  @NonNull
  public final TextView titleSecond;

  /**
   * tvNotNumberType becomes titleFirst and tvNumberValue titleSecond; the three TextView arguments
   * share a type, so only their position tells them apart.
   */
  public GuidelineBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline2,
      @NonNull TextView tvLabel,
      @NonNull TextView tvNotNumberType, @NonNull TextView tvNumberValue) {
    this.rootView = rootView;
    this.titleFirst = tvNotNumberType;
    this.titleSecond = tvNumberValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

/*
 * Holds a FrameLayout root with a button, a container, two Lottie animation views and two text
 * views, assigned once in the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FrameBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LottieAnimationView animationFirst;

  @NonNull
  public final LottieAnimationView animationSecond;

  @NonNull
  public final TextView titleFirst;

  @NonNull
  public final TextView titleSecond;

  /**
   * Arguments follow id order: btnInputPin becomes button, layoutParentInputPin container,
   * tvInputPin titleFirst and tvTitleInputPin titleSecond.
   */
  public FrameBinding(@NonNull FrameLayout rootView, @NonNull Button btnInputPin,
      @NonNull ImageView imgInputPinForgotPin, @NonNull LinearLayout layoutParentInputPin,
      @NonNull LottieAnimationView pbClaim, @NonNull LottieAnimationView pbLoadingState,
      @NonNull TextView tvInputPin, @NonNull TextView tvTitleInputPin) {
    this.rootView = rootView;
    this.button = btnInputPin;
    this.container = layoutParentInputPin;
    // pbClaim becomes the first animation and pbLoadingState the second; both are
    // LottieAnimationView, so their position at the call site decides which field each fills.
    this.animationFirst = pbClaim;
    this.animationSecond = pbLoadingState;
    this.titleFirst = tvInputPin;
    this.titleSecond = tvTitleInputPin;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

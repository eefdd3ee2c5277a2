/*
 * Holds a FrameLayout root with a button, a linear container and two Lottie animation views, each
 * kept as a final field set once by the constructor; getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FrameLottieBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LottieAnimationView firstLottie;

  @NonNull
  public final LottieAnimationView secondLottie;

  /**
   * Both animation views share one type, so firstLottie and secondLottie are matched only by
   * position; swapping them at a call site compiles without error and swaps the fields.
   */
  public FrameLottieBinding(@NonNull FrameLayout rootView, @NonNull Button button,
      @NonNull LinearLayout container, @NonNull LottieAnimationView firstLottie,
      @NonNull LottieAnimationView secondLottie, @NonNull TextView textView,
      @NonNull TextView textView2) {
    this.rootView = rootView;
    this.button = button;
    this.container = container;
    this.firstLottie = firstLottie;
    this.secondLottie = secondLottie;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

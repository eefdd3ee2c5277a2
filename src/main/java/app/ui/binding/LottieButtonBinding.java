/*
 * Holds a RelativeLayout root with a button, two Lottie animation views and a linear container as
 * final fields set once by the constructor; getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LottieButtonBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final LottieAnimationView firstLottie;

  @NonNull
  public final LinearLayout secondContainer;

  @NonNull
  public final LottieAnimationView secondLottie;

  /**
   * Two LinearLayout parameters sit side by side, secondContainer then childLayout, and the field
   * takes the first of them; swapping them at a call site compiles and exposes the other layout.
   */
  public LottieButtonBinding(@NonNull RelativeLayout rootView, @NonNull Button button,
      @NonNull LottieAnimationView firstLottie, @NonNull LinearLayout secondContainer,
      @NonNull LinearLayout childLayout, @NonNull LottieAnimationView secondLottie,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.button = button;
    this.firstLottie = firstLottie;
    this.secondContainer = secondContainer;
    this.secondLottie = secondLottie;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

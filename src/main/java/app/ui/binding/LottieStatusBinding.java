/*
 * Holds a status screen's RelativeLayout root along with a button, a title, a content container,
 * two animation views and a progress label.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieStatusBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LottieAnimationView loadingLottie;

  @NonNull
  public final TextView tvProgressBar;

  /**
   * imgSuccess is stored as animationView and kept apart from loadingLottie. Both are
   * LottieAnimationView, so swapping the two arguments compiles but plays the wrong animation in
   * each place.
   */
  public LottieStatusBinding(@NonNull RelativeLayout rootView, @NonNull Button button,
      @NonNull LottieAnimationView imgSuccess, @NonNull TextView titleText,
      @NonNull LinearLayout layoutContent,
      @NonNull RelativeLayout loading,
      @NonNull LottieAnimationView loadingLottie, @NonNull TextView tvProgressBar) {
    this.rootView = rootView;
    this.button = button;
    this.animationView = imgSuccess;
    this.titleText = titleText;
    this.layoutContent = layoutContent;
    this.loadingLottie = loadingLottie;
    this.tvProgressBar = tvProgressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

/*
 * Holds a RelativeLayout root with a button, a container and two Lottie animation views, all set
 * once by the constructor.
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

public final class LottieBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final LottieAnimationView animationFirst;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LottieAnimationView animationSecond;

  /**
   * Both animation arguments share a type: animation becomes animationFirst and successGif becomes
   * animationSecond, so their positions decide which field each fills; llTitleSuccessForm becomes
   * container.
   */
  public LottieBinding(@NonNull RelativeLayout rootView, @NonNull Button button,
      @NonNull LottieAnimationView animation, @NonNull LinearLayout llTitleSuccessForm,
      @NonNull RelativeLayout rlQrSuccess, @NonNull LottieAnimationView successGif,
      @NonNull TextView tv_title_lbl_s_non_qr) {
    this.rootView = rootView;
    this.button = button;
    this.animationFirst = animation;
    this.container = llTitleSuccessForm;
    this.animationSecond = successGif;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

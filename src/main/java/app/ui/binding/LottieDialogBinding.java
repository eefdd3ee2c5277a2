/*
 * Holds typed references to a RelativeLayout-rooted layout with a button, a linear container and
 * two animation views, one called top and one bottom. The constructor stores them and getRoot
 * returns the root.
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

public final class LottieDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final LottieAnimationView lottieTop;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LottieAnimationView lottieBottom;

  /**
   * lottieTop is the third argument and lottieBottom the sixth. Both have the same type, so
   * swapping them compiles but exchanges the two fields.
   */
  public LottieDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button button,
      @NonNull LottieAnimationView lottieTop, @NonNull LinearLayout container,
      @NonNull RelativeLayout parent, @NonNull LottieAnimationView lottieBottom,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.button = button;
    this.lottieTop = lottieTop;
    this.container = container;
    this.lottieBottom = lottieBottom;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

/*
 * Collects the views of a screen built around two Lottie animation views, a primary one and a
 * secondary one. It also holds a button and a LinearLayout container inside a RelativeLayout root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import androidx.viewbinding.ViewBinding;

public final class LottieSplashBinding implements ViewBinding {
   public final RelativeLayout rootView;
   public final Button button;
   public final LottieAnimationView animationView;
   public final LinearLayout container;
   public final LottieAnimationView secondaryAnimation;

   /**
    * Three of the eight arguments are dropped: textView, lottieControlsContainer and statusText.
    * Only the root, the button, both animations and the container become fields.
    */
   public LottieSplashBinding(RelativeLayout rootView, Button button,
      LottieAnimationView animationView, TextView textView, LinearLayout container,
      RelativeLayout lottieControlsContainer, LottieAnimationView secondaryAnimation,
      TextView statusText) {
      this.rootView = rootView;
      this.button = button;
      this.animationView = animationView;
      this.container = container;
      this.secondaryAnimation = secondaryAnimation;
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }

}

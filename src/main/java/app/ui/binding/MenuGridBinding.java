/*
 * Holds the views of a menu screen: a custom toolbar, one action button, and three groups of four
 * numbered fields for icon images, animation views and card LinearLayouts. The constructor stores
 * every argument unchanged, so the number suffix is the only thing linking an icon, an animation
 * and a card. getRoot returns the outer LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.elvera.mbanking.customview.MNCNewToolbar;

public final class MenuGridBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final MNCNewToolbar toolbar;
    public final Button actionButton;
    public final AppCompatImageView iconImage1;
    public final AppCompatImageView iconImage2;
    public final AppCompatImageView iconImage3;
    public final AppCompatImageView iconImage4;
    public final LottieAnimationView animation1;
    public final LottieAnimationView animation2;
    public final LottieAnimationView animation3;
    public final LottieAnimationView animation4;
    public final LinearLayout cardLayout1;
    public final LinearLayout cardLayout2;
    public final LinearLayout cardLayout3;
    public final LinearLayout cardLayout4;

    /**
     * Returns the LinearLayout passed first to the constructor.
     */
    @Override
    public View getRoot() {
        return rootLayout;
    }

    /**
     * All fifteen arguments are stored. Each group of four shares a type, so passing them out of
     * order still compiles but puts an icon, animation or card under the wrong number.
     */
    public MenuGridBinding(LinearLayout rootLayout, MNCNewToolbar toolbar, Button actionButton,
            AppCompatImageView iconImage1, AppCompatImageView iconImage2, AppCompatImageView iconImage3,
            AppCompatImageView iconImage4, LottieAnimationView animation1, LottieAnimationView animation2,
            LottieAnimationView animation3, LottieAnimationView animation4, LinearLayout cardLayout1,
            LinearLayout cardLayout2, LinearLayout cardLayout3, LinearLayout cardLayout4) {
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.actionButton = actionButton;
        this.iconImage1 = iconImage1;
        this.iconImage2 = iconImage2;
        this.iconImage3 = iconImage3;
        this.iconImage4 = iconImage4;
        this.animation1 = animation1;
        this.animation2 = animation2;
        this.animation3 = animation3;
        this.animation4 = animation4;
        this.cardLayout1 = cardLayout1;
        this.cardLayout2 = cardLayout2;
        this.cardLayout3 = cardLayout3;
        this.cardLayout4 = cardLayout4;
    }
}

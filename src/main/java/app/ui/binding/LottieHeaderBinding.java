/*
 * Binds a RelativeLayout layout with a button, a header LottieAnimationView, a second animation
 * and a LinearLayout of content. The constructor copies these into final fields of the same names,
 * and getRoot returns the root passed first.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieHeaderBinding implements androidx.viewbinding.ViewBinding {
    public final RelativeLayout rootView;

    public final Button btnAction;

    public final LottieAnimationView ivAnimHeader;

    public final LinearLayout llContent;

    public final LottieAnimationView secondLottieView;

    /**
     * ivAnimHeader and secondLottieView share a type, as do rootView and rootView1, so only
     * argument order keeps each pair apart; getRoot returns whichever layout is passed first.
     */
    public LottieHeaderBinding(RelativeLayout rootView, Button btnAction,
            LottieAnimationView ivAnimHeader, LinearLayout llContent,
            RelativeLayout rootView1, LottieAnimationView secondLottieView,
            TextView tvTitle) {
        this.rootView = rootView;
        this.btnAction = btnAction;
        this.ivAnimHeader = ivAnimHeader;
        this.llContent = llContent;
        this.secondLottieView = secondLottieView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}

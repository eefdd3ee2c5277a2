/*
 * Holds a RelativeLayout screen with an action button, two LottieAnimationView animations and a
 * content container. The constructor stores each one in the final field of the same name, and
 * getRoot returns the first RelativeLayout argument.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieActionBinding implements androidx.viewbinding.ViewBinding {
    public final RelativeLayout rootView;

    public final Button btnAction;

    public final LottieAnimationView ivAnimHeader;

    public final LinearLayout llContent;

    public final LottieAnimationView secondLottieView;

    /**
     * rootView and rootView1 are both RelativeLayout. rootView is the one getRoot returns, so
     * passing them reversed changes which view callers attach.
     */
    public LottieActionBinding(RelativeLayout rootView, Button btnAction,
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

/*
 * Holds a ConstraintLayout root and the single LottieAnimationView it shows. The constructor
 * assigns both final fields, and getRoot returns the root so the layout can be attached; playback
 * goes through the animation field.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LottieAnimationBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LottieAnimationView animation;

    public LottieAnimationBinding(
            @NonNull ConstraintLayout rootView, @NonNull LottieAnimationView lottieAnimationView) {
        this.rootView = rootView;
        this.animation = lottieAnimationView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

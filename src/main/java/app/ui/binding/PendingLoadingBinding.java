/*
 * Holds a Lottie pending animation and its LinearLayout container under a LinearLayout root, all
 * set once in the constructor. StatusPanelBinding holds one of these as its layout field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;

public final class PendingLoadingBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout animation;

    /**
     * Lets callers control the animation without a view lookup.
     */
    @NonNull
    public final LottieAnimationView pendingAnimation;

    /**
     * rootView and animation share a type, so passing them swapped compiles and changes what getRoot()
     * returns.
     */
    public PendingLoadingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout animation,
            @NonNull LottieAnimationView pendingAnimation) {
        this.rootView = rootView;
        this.animation = animation;
        this.pendingAnimation = pendingAnimation;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

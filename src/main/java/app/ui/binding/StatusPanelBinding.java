/*
 * Holds a status panel's title, a profile unlock button, a loading animation with a nested
 * pending-loading binding, and four item texts under a FrameLayout root. The constructor sets
 * these once from sixteen positional arguments, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;

public final class StatusPanelBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final Button btnProfileUnlock;

    /**
     * This is a nested binding object, so the included animation is reached as
     * layout.pendingAnimation.
     */
    @NonNull
    public final PendingLoadingBinding layout;

    @NonNull
    public final LottieAnimationView loadingView;

    @NonNull
    public final TextView tvItem1;

    @NonNull
    public final TextView tvItem2;

    @NonNull
    public final TextView tvItem3;

    @NonNull
    public final TextView tvItem4;

    /**
     * Three plain Views come before layout, and eight TextViews run from tv0 to tvItem4, so only
     * the argument order keeps tvItem1 to tvItem4 on the right views.
     */
    public StatusPanelBinding(@NonNull FrameLayout rootView, @NonNull TextView tvTitle,
            @NonNull Button btnProfileUnlock, @NonNull View divider1, @NonNull View divider2,
            @NonNull View divider3, @NonNull PendingLoadingBinding layout,
            @NonNull LottieAnimationView loadingView, @NonNull TextView tv0,
            @NonNull TextView tv11, @NonNull TextView tv12, @NonNull TextView tv13,
            @NonNull TextView tvItem1, @NonNull TextView tvItem2, @NonNull TextView tvItem3,
            @NonNull TextView tvItem4) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.btnProfileUnlock = btnProfileUnlock;
        this.layout = layout;
        this.loadingView = loadingView;
        this.tvItem1 = tvItem1;
        this.tvItem2 = tvItem2;
        this.tvItem3 = tvItem3;
        this.tvItem4 = tvItem4;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

/*
 * Binds a list screen that combines a ShimmerFrameLayout, a Lottie animation view, a
 * NestedScrollView and a RecyclerView under a FrameLayout root. Each view arrives through the
 * constructor and is stored in a final field that never changes.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Layout binding for shimmer list.
 */
public final class ShimmerListBinding6 implements androidx.viewbinding.ViewBinding {
    /**
     * Root is a FrameLayout, and getRoot() returns it rather than the NestedScrollView.
     */
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final LinearLayout layoutContent;
    @NonNull
    public final NestedScrollView scroll;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final LottieAnimationView animation;
    @NonNull
    public final ShimmerFrameLayout shimmer;

    /**
     * Arguments map to same-named fields except layoutContent, which takes layoutSecond. The
     * argument order differs from the order in which the fields are declared.
     */
    public ShimmerListBinding6(@NonNull FrameLayout root,
                               @NonNull NestedScrollView scroll,
                               @NonNull LottieAnimationView animation,
                               @NonNull LinearLayout layoutSecond,
                               @NonNull RecyclerView list,
                               @NonNull ShimmerFrameLayout shimmer) {
        this.root = root;
        this.scroll = scroll;
        this.animation = animation;
        this.layoutContent = layoutSecond;
        this.list = list;
        this.shimmer = shimmer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}

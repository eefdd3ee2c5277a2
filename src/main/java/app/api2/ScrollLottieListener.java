/*
 * Pages the voucher list from scrolling. Whenever the scroll view sits exactly at its bottom, the
 * next page is requested and the loading animation shown. If the view model reports the last page,
 * the animation is hidden instead. Positions above the bottom change nothing.
 */
package app.api2;

import androidx.core.widget.NestedScrollView;

import com.airbnb.lottie.LottieAnimationView;

import app.format.ViewExtensionsKt;
import app.ui.binding.ShimmerListBinding6;

public final class ScrollLottieListener implements NestedScrollView.OnScrollChangeListener {
    public final VoucherListFragment fragment;

    public ScrollLottieListener(VoucherListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        VoucherListFragment fragment = this.fragment;
        // reached the bottom of the list
        if (scrollY == nestedScrollView.getChildAt(0).getMeasuredHeight() - nestedScrollView.getMeasuredHeight()) {
            // Example: a 3000 px child in a 2000 px view reaches the bottom at scrollY 1000, and
            // only that position gets here.
            if (!fragment.getViewModel().isLastPage()) {
                fragment.loadNextPage();
                com.elvera.mbanking.databinding.FragmentVoucherListBinding binding = fragment.binding;
                if (binding != null) {
                    LottieAnimationView loadingAnimation = binding.loadingAnimation;
                    if (loadingAnimation != null) {
                        ViewExtensionsKt.makeVisible(loadingAnimation);
                    }
                }
            } else {
                // On the last page the animation is hidden, clearing one left visible by the
                // previous load.
                com.elvera.mbanking.databinding.FragmentVoucherListBinding binding = fragment.binding;
                if (binding != null) {
                    LottieAnimationView loadingAnimation = binding.loadingAnimation;
                    if (loadingAnimation != null) {
                        ViewExtensionsKt.makeGone(loadingAnimation);
                    }
                }
            }
        }
    }
}

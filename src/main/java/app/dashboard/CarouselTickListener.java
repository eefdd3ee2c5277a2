/*
 * Moves the balance-card carousel on each tick of an RxJava stream. The emitted Long is not used.
 * The pager is scrolled with animation to the fragment's stored page index, and that index is then
 * stepped on for the next tick.
 */
package app.dashboard;

import androidx.viewpager2.widget.ViewPager2;

import com.elvera.mbanking.databinding.BalanceCardBinding;

import io.reactivex.functions.Consumer;

public final class CarouselTickListener implements Consumer {
    public final RekeningFragment fragment;

    public CarouselTickListener(RekeningFragment rekeningFragment) {
        this.fragment = rekeningFragment;
    }

    @Override
    public final void accept(Object obj) {
        ViewPager2 viewPager2;
        RekeningFragment fragment = this.fragment;
        Long it = (Long) obj;
        BalanceCardBinding balanceCardBinding = fragment.binding;
        // Binding and pager are null once the view is gone, so the scroll is skipped. The index
        // still moves, so the cycle goes on; with three pager items it runs 0, 1, 2, 3, 0.
        if (!(balanceCardBinding == null || (viewPager2 = balanceCardBinding.pager) == null)) {
            viewPager2.setCurrentItem(fragment.currentPage, true);
        }
        // wraps back to the first page after the last one
        fragment.currentPage = fragment.currentPage == fragment.pagerItems.size() ? 0 : fragment.currentPage + 1;
    }
}

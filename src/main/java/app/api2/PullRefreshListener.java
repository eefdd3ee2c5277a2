/*
 * Handles pull-to-refresh on the notification promo list. It resets the presenter and switches the
 * screen to its loading state: shimmer shown, empty message and list hidden. It then asks the
 * fragment to load notifications again and stops the swipe spinner. Each view access goes through
 * the nullable binding, so without a view the refresh only resets and reloads.
 */
package app.api2;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.format.ViewExtensionsKt;
import com.elvera.mbanking.databinding.FragmentNotifPromoBinding;

public final class PullRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final NotifPromoFragment fragment;

    public PullRefreshListener(NotifPromoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        NotifPromoFragment fragment = this.fragment;
        fragment.getPresenter().reset();
        FragmentNotifPromoBinding binding = fragment.binding;
        if (binding != null) {
            ShimmerFrameLayout shimmer = binding.shimmerNotif;
            if (shimmer != null) {
                ViewExtensionsKt.makeVisible(shimmer);
            }
        }
        FragmentNotifPromoBinding binding1 = fragment.binding;
        if (binding1 != null) {
            RelativeLayout emptyLayout = binding1.rvListKosong;
            if (emptyLayout != null) {
                ViewExtensionsKt.makeGone(emptyLayout);
            }
        }
        FragmentNotifPromoBinding binding2 = fragment.binding;
        if (binding2 != null) {
            RecyclerView recyclerView = binding2.recyclerNotif;
            if (recyclerView != null) {
                ViewExtensionsKt.makeGone(recyclerView);
            }
        }
        // Runs after the views are switched, so the list stays hidden until the fragment shows it
        // again.
        fragment.loadNotifications();
        FragmentNotifPromoBinding binding3 = fragment.binding;
        SwipeRefreshLayout swipeRefresh;
        if (binding3 != null) {
            swipeRefresh = binding3.customSwipeToRefresh;
        } else {
            swipeRefresh = null;
        }
        // The spinner stops as soon as loadNotifications returns, leaving the shimmer as the
        // visible loading state.
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(false);
        }
    }
}

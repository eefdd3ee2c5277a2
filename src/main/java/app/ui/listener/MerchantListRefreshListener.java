/*
 * Handles a swipe-to-refresh gesture on the merchant list. It shows the shimmer placeholder and
 * hides both the empty-list layout and the list. It then asks the activity to load merchants again
 * and switches the swipe spinner off. The shimmer, not the spinner, is left on screen until other
 * code hides it.
 */
package app.ui.listener;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.elvera.mbanking.activity.MerchantListActivity;

import app.format.ViewExtensionsKt;
import com.elvera.mbanking.databinding.ActivityMerchantListBinding;

import kotlin.jvm.internal.Intrinsics;

public final class MerchantListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final MerchantListActivity activity;

    public MerchantListRefreshListener(MerchantListActivity merchantListActivity) {
        this.activity = merchantListActivity;
    }

    @Override
    public final void onRefresh() {
        MerchantListActivity merchantListActivity = this.activity;
        // Each binding view is null-checked before use. A binding lacking shimmerNotif,
        // rvListKosong or recyclerNotif throws at that check, before loadMerchants is ever called.
        Intrinsics.checkNotNullParameter(merchantListActivity, "this$0");
        ShimmerFrameLayout shimmerFrameLayout = ((ActivityMerchantListBinding) merchantListActivity.getBinding()).shimmerNotif;
        Intrinsics.checkNotNullExpressionValue(shimmerFrameLayout, "binding.shimmerNotif");
        ViewExtensionsKt.show(shimmerFrameLayout);
        RelativeLayout relativeLayout = ((ActivityMerchantListBinding) merchantListActivity.getBinding()).rvListKosong;
        Intrinsics.checkNotNullExpressionValue(relativeLayout, "binding.rvListKosong");
        ViewExtensionsKt.hide(relativeLayout);
        RecyclerView recyclerView = ((ActivityMerchantListBinding) merchantListActivity.getBinding()).recyclerNotif;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding. recyclerNotif");
        ViewExtensionsKt.hide(recyclerView);
        // The views are switched before this call, so any results it delivers land on a screen
        // already showing the shimmer. setRefreshing(false) runs right after it returns, so the
        // spinner never outlasts the call.
        merchantListActivity.loadMerchants();
        ((ActivityMerchantListBinding) merchantListActivity.getBinding()).customSwipeToRefresh.setRefreshing(false);
    }
}

/*
 * Loads the next page of promos when the merchant scroll view reaches its bottom. It builds a
 * PromoListReq from a stored c318 value and the presenter's page counter, shows loading, and hands
 * the request to the presenter. The presenter's isLoadingMore and hasMore flags gate the request.
 */
package app.ui.listener;

import androidx.core.widget.NestedScrollView;

import com.elvera.mbanking.activity.MerchantListActivity;

import app.account.model.PromoListReq;
import app.util3.RealmHelper;

import kotlin.jvm.internal.Intrinsics;

public final class MerchantListScrollListener implements NestedScrollView.OnScrollChangeListener {
    public final MerchantListActivity activity;

    public MerchantListScrollListener(MerchantListActivity merchantListActivity) {
        this.activity = merchantListActivity;
    }

    @Override // androidx.core.widget.NestedScrollView.OnScrollChangeListener
    public final void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        MerchantListActivity merchantListActivity = this.activity;
        Intrinsics.checkNotNullParameter(merchantListActivity, "this$0");
        Intrinsics.checkNotNullParameter(nestedScrollView, "v");
        // Reached the bottom: request the next page if more exist and none is already loading
        if (scrollY == nestedScrollView.getChildAt(0).getMeasuredHeight() - nestedScrollView.getMeasuredHeight() && !merchantListActivity.getPresenter().isLoadingMore() && merchantListActivity.getPresenter().hasMore()) {
            PromoListReq promoListReq = new PromoListReq();
            RealmHelper realmHelper = merchantListActivity.merchantRepository;
            // The value is read decrypted from the merchant repository; with no repository the
            // request carries null.
            promoListReq.setC318(realmHelper != null ? realmHelper.getDecryptedPref("c318") : null);
            // The page requested is the presenter's current page plus one, e.g. current page 2
            // asks for page 3.
            promoListReq.setPage(merchantListActivity.getPresenter().getPage() + 1);
            merchantListActivity.showLoading();
            merchantListActivity.getPresenter().refreshPromos(promoListReq);
        }
    }
}

/*
 * Loads the next promo page when the scroll view reaches its bottom and the presenter reports more
 * pages. The request carries the session's c318 pref and the page after the presenter's current
 * one.
 */
package app.api2;

import androidx.core.widget.NestedScrollView;

import app.account.model.PromoListReq;
import app.util3.RealmHelper;

public final class ScrollEndListener implements NestedScrollView.OnScrollChangeListener {
    public final NotifPromoFragment fragment;

    public ScrollEndListener(NotifPromoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        NotifPromoFragment fragment = this.fragment;
        // reached the bottom and more pages are available
        if (scrollY == nestedScrollView.getChildAt(0).getMeasuredHeight() - nestedScrollView.getMeasuredHeight()
                && fragment.getPresenter().hasMore()) {
            // The bottom test above needs exact equality: a 2400 px child in a 1600 px view
            // matches only at scrollY 800.
            PromoListReq request = new PromoListReq();
            RealmHelper realmHelper = fragment.getSessionManager();
            // Without a session manager, c318 is sent as null.
            request.setC318(realmHelper != null ? realmHelper.getPref("c318") : null);
            request.setPage(fragment.getPresenter().getPage() + 1);
            fragment.showLoading();
            fragment.getPresenter().refreshPromos(request);
        }
    }
}

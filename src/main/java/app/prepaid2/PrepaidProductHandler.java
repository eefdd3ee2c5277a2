/*
 * Shows PLN prepaid products for the PLN presenter. On success, it picks the first provider in the
 * results whose slug equals "pln-prepaid", then passes that provider's products and a BannerPromo
 * built from its banner title and description to showProducts. A failed response sends its message
 * to onMessage with PLN_PREPAID_REQUEST.
 */
package app.prepaid2;

import app.banking.pln.view.actions.PlnPrepaidView;
import app.biller.model.BillerProviderItem;
import app.biller.model.BillerProviderListResponse;
import app.datapackage.BannerPromo;
import app.feature.listener.RequestStatus;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

public final class PrepaidProductHandler implements io.reactivex.functions.Consumer {
    public final PlnPresenter owner;

    @Override
    public final void accept(Object o) {
        PlnPresenter plnPresenter = this.owner;
        BillerProviderListResponse it = (BillerProviderListResponse) o;
        Intrinsics.checkNotNullParameter(plnPresenter, "this$0");
        if (it.isSuccess()) {
            Object results = it.getResults();
            // Null results make checkNotNull throw before the search begins.
            Intrinsics.checkNotNull(results);
            Iterator it2 = ((Iterable) results).iterator();
            // first provider with the "pln-prepaid" slug, or null
            Object next;
            do {
                if (!it2.hasNext()) {
                    next = null;
                    break;
                }
                next = it2.next();
            } while (!Intrinsics.areEqual(((BillerProviderItem) next).getProviderSlug(), "pln-prepaid"));
            BillerProviderItem billerProviderItem = (BillerProviderItem) next;
            PlnPrepaidView plnPrepaidView = plnPresenter.view;
            // Throws when no provider has the "pln-prepaid" slug, so the list must contain one.
            Intrinsics.checkNotNull(billerProviderItem);
            String bannerTitle;
            String bannerDesc;
            // A null banner title or description is replaced by an empty string before the
            // BannerPromo is built.
            plnPrepaidView.showProducts(billerProviderItem.getProviderProducts(), new BannerPromo((bannerTitle = billerProviderItem.getBannerTitle()) == null ? "" : bannerTitle, (bannerDesc = billerProviderItem.getBannerDesc()) != null ? bannerDesc : ""));
            return;
        }
        plnPresenter.view.onMessage(it.getMessage(), RequestStatus.PLN_PREPAID_REQUEST);
    }

    public PrepaidProductHandler(PlnPresenter plnPresenter) {
        this.owner = plnPresenter;
    }
}

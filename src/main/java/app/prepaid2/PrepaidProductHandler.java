package app.prepaid2;

import app.banking.pln.view.actions.PlnPrepaidView;
import app.biller.model.BillerProviderItem;
import app.biller.model.BillerProviderListResponse;
import app.datapackage.BannerPromo;
import app.feature.listener.RequestStatus;
import d.z.c.j_2;

import java.util.Iterator;

/**
 * Success callback for the provider list. It shows only the provider whose slug is pln-prepaid,
 * together with its products and a banner.
 */
public final class PrepaidProductHandler implements p.c.p.e {
    public final PlnPresenter owner;

    @Override
    public final void f(Object o) {
        PlnPresenter plnPresenter = this.owner;
        BillerProviderListResponse it = (BillerProviderListResponse) o;
        j_2.f(plnPresenter, "this$0");
        if (it.isSuccess()) {
            Object results = it.getResults();
            j_2.c(results);
            Iterator it2 = ((Iterable) results).iterator();
            // first provider with the "pln-prepaid" slug, or null
            Object next;
            do {
                if (!it2.hasNext()) {
                    next = null;
                    break;
                }
                next = it2.next();
            } while (!j_2.a(((BillerProviderItem) next).getProviderSlug(), "pln-prepaid"));
            BillerProviderItem billerProviderItem = (BillerProviderItem) next;
            PlnPrepaidView plnPrepaidView = plnPresenter.view;
            j_2.c(billerProviderItem);
            String bannerTitle;
            String bannerDesc;
            // A null banner title or description is replaced with an empty string before the
            // BannerPromo is built.
            plnPrepaidView.showProducts(billerProviderItem.getProviderProducts(), new BannerPromo((bannerTitle = billerProviderItem.getBannerTitle()) == null ? "" : bannerTitle, (bannerDesc = billerProviderItem.getBannerDesc()) != null ? bannerDesc : ""));
            return;
        }
        // A failed response only shows its message, tagged PLN_PREPAID_REQUEST.
        plnPresenter.view.onMessage(it.getMessage(), RequestStatus.PLN_PREPAID_REQUEST);
    }

    public PrepaidProductHandler(PlnPresenter plnPresenter) {
        this.owner = plnPresenter;
    }
}

package app.datapackage;

import app.biller.model.BillerProviderItem;
import app.biller.model.BillerProviderListResponse;
import app.ewallet.topup.EWalletTopUpView;
import app.feature.listener.RequestStatus;
import d.z.c.j_2;

import java.util.Iterator;

/**
 * Success callback for the provider list. It takes the first provider whose slug equals the slug
 * given at construction, then shows that provider's products with a banner.
 */
public final class PackageDataHandler implements p.c.p.e {
    public final EWalletPresenter owner;
    public final String slug;

    @Override
    public final void f(Object o) {
        EWalletPresenter eWalletPresenter = this.owner;
        String slug = this.slug;
        BillerProviderListResponse it = (BillerProviderListResponse) o;
        j_2.f(eWalletPresenter, "this$0");
        j_2.f(slug, "$slug");
        if (it.isSuccess()) {
            Object results = it.getResults();
            j_2.c(results);
            Iterator it2 = ((Iterable) results).iterator();
            // first provider whose slug matches, or null
            Object next;
            do {
                if (!it2.hasNext()) {
                    next = null;
                    break;
                }
                next = it2.next();
            } while (!j_2.a(((BillerProviderItem) next).getProviderSlug(), slug));
            BillerProviderItem billerProviderItem = (BillerProviderItem) next;
            // A missing provider, or a null title or description, becomes an empty string, so
            // BannerPromo never receives null text.
            String str = "";
            String bannerTitle;
            if (billerProviderItem == null || (bannerTitle = billerProviderItem.getBannerTitle()) == null) {
                bannerTitle = "";
            }
            if (billerProviderItem != null) {
                String bannerDesc = billerProviderItem.getBannerDesc();
                if (bannerDesc != null) {
                    str = bannerDesc;
                }
            }
            BannerPromo bannerPromo = new BannerPromo(bannerTitle, str);
            EWalletTopUpView eWalletTopUpView = eWalletPresenter.view;
            j_2.c(billerProviderItem);
            eWalletTopUpView.showEWalletList(billerProviderItem.getProviderProducts(), bannerPromo);
            return;
        }
        // A response that is not a success only shows its message; no list is shown.
        eWalletPresenter.view.onMessage(it.getMessage(), RequestStatus.DATA_PACKAGE_PROVIDER_REQUEST);
    }

    public PackageDataHandler(EWalletPresenter eWalletPresenter, String str) {
        this.owner = eWalletPresenter;
        this.slug = str;
    }
}

/*
 * Shows the products of one biller provider for the e-wallet presenter; the provider is chosen by
 * the slug given at construction. On success, it finds the first provider in the result list whose
 * slug equals the stored one, builds a BannerPromo from that provider's banner title and
 * description, and passes the provider's products and the banner to showEWalletList. On failure,
 * the message goes to onMessage with DATA_PACKAGE_PROVIDER_REQUEST.
 */
package app.datapackage;

import app.biller.model.BillerProviderItem;
import app.biller.model.BillerProviderListResponse;
import app.ewallet.topup.EWalletTopUpView;
import app.feature.listener.RequestStatus;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

public final class PackageDataHandler implements io.reactivex.functions.Consumer {
    public final EWalletPresenter owner;
    /**
     * Matched with equals, so the comparison is case-sensitive and must be exact.
     */
    public final String slug;

    @Override
    public final void accept(Object o) {
        EWalletPresenter eWalletPresenter = this.owner;
        String slug = this.slug;
        BillerProviderListResponse it = (BillerProviderListResponse) o;
        Intrinsics.checkNotNullParameter(eWalletPresenter, "this$0");
        Intrinsics.checkNotNullParameter(slug, "$slug");
        if (it.isSuccess()) {
            Object results = it.getResults();
            // Results must be non-null; otherwise checkNotNull throws before the search starts.
            Intrinsics.checkNotNull(results);
            Iterator iterator = ((Iterable) results).iterator();
            // first provider whose slug matches, or null
            Object next;
            do {
                if (!iterator.hasNext()) {
                    next = null;
                    break;
                }
                next = iterator.next();
            } while (!Intrinsics.areEqual(((BillerProviderItem) next).getProviderSlug(), slug));
            BillerProviderItem billerProviderItem = (BillerProviderItem) next;
            String description = "";
            String bannerTitle;
            // A null title becomes an empty string, and the description starts empty and is
            // replaced only by a non-null value, so BannerPromo never receives null text.
            if (billerProviderItem == null || (bannerTitle = billerProviderItem.getBannerTitle()) == null) {
                bannerTitle = "";
            }
            if (billerProviderItem != null) {
                String bannerDesc = billerProviderItem.getBannerDesc();
                if (bannerDesc != null) {
                    description = bannerDesc;
                }
            }
            BannerPromo bannerPromo = new BannerPromo(bannerTitle, description);
            EWalletTopUpView eWalletTopUpView = eWalletPresenter.view;
            // Throws when no provider matched. For example, with slugs "a" and "b" and a stored
            // slug "c", the loop ends with null and the call fails here.
            Intrinsics.checkNotNull(billerProviderItem);
            eWalletTopUpView.showEWalletList(billerProviderItem.getProviderProducts(), bannerPromo);
            return;
        }
        eWalletPresenter.view.onMessage(it.getMessage(), RequestStatus.DATA_PACKAGE_PROVIDER_REQUEST);
    }

    public PackageDataHandler(EWalletPresenter eWalletPresenter, String slug) {
        this.owner = eWalletPresenter;
        this.slug = slug;
    }
}

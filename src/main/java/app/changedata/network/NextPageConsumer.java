/*
 * Handles the response to a next-page promo request. On a non-empty result it advances the
 * presenter's page, sets endReached, adds the page's items to promoList and shows the whole list.
 * Every path, including empty data, timeout, null results and error, ends by calling
 * setLoadingMore(false).
 */
package app.changedata.network;

import kotlin.jvm.internal.Intrinsics;

import app.account.model.PromoListRespEnvelope;
import app.account.model.PromoListResponse;
import app.feature.listener.RequestStatus;
import app.model.BaseResponse;
import app.model.MerchantHeader;
import app.util2.AppUtilsKt;
import io.reactivex.functions.Consumer;

// Appends the items of the next page to the list
public final class NextPageConsumer implements Consumer {
    public final PromoListPresenterImpl presenter;

    public NextPageConsumer(PromoListPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        PromoListPresenterImpl presenter = this.presenter;
        BaseResponse promoListRespEnvelope = (PromoListRespEnvelope) obj;
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        PromoListView view = presenter.view;
        if (promoListRespEnvelope.isSuccess()) {
            PromoListResponse promoListResponse = (PromoListResponse) promoListRespEnvelope.getResults();
            // Null results on success fall through to the error message path below, which also
            // clears the loading flag.
            if (promoListResponse != null) {
                if (promoListResponse.getPromoList() == null || promoListResponse.getPromoList().isEmpty()) {
                    view.onMessage(promoListRespEnvelope.getMessage(), RequestStatus.DATA_EMPTY);
                } else {
                    // page is advanced before the comparison, so it counts this page. Example:
                    // page 2 becomes 3; with totalPage 3 endReached becomes true, and with
                    // totalPage 5 or null it is false.
                    presenter.page++;
                    int i = presenter.page;
                    Integer totalPage = promoListResponse.getTotalPage();
                    if (totalPage == null || i != totalPage.intValue()) {
                        presenter.endReached = false;
                        view.showEmpty();
                    } else {
                        presenter.endReached = true;
                        view.hideLoading();
                    }
                    // Items are appended to those already held rather than replacing them, and the
                    // view receives the full accumulated list.
                    for (MerchantHeader merchantHeader : promoListResponse.getPromoList()) {
                        MerchantHeader merchantHeader2 = new MerchantHeader(merchantHeader.getMerchantTitle(), presenter.getCryptoHelper().decodeDoubleBase64(merchantHeader.getMerchantImgUrl()), merchantHeader.getMerchantTitleDesc());
                        presenter.promoList.add(merchantHeader2);
                    }
                    view.showPromos(presenter.promoList);
                }
                presenter.setLoadingMore(false);
                return;
            }
        } else if (Intrinsics.areEqual(promoListRespEnvelope.getMessageCode(), "T1")) {
            view.onMessage(promoListRespEnvelope.getMessage(), RequestStatus.TIME_OUT);
            presenter.setLoadingMore(false);
            return;
        }
        AppUtilsKt.showErrorMessage(view, promoListRespEnvelope.getMessage());
        presenter.setLoadingMore(false);
    }
}

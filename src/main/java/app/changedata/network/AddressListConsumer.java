/*
 * Handles a promo list response by checking the envelope, rebuilding the presenter's promoList
 * from the results, setting endReached from page and totalPage, and telling the view what to show.
 * It reads and writes the presenter's page, promoList and endReached fields directly.
 * NextPageConsumer also reads and writes the same fields, so the two consumers share that state.
 */
package app.changedata.network;

import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;

import app.account.model.PromoListRespEnvelope;
import app.account.model.PromoListResponse;
import app.feature.listener.RequestStatus;
import app.model.BaseResponse;
import app.model.MerchantHeader;
import app.util2.AppUtilsKt;
import io.reactivex.functions.Consumer;

// Loads the list afresh, replacing any items shown before
public final class AddressListConsumer implements Consumer {
    public final PromoListPresenterImpl presenter;

    public AddressListConsumer(PromoListPresenterImpl presenter) {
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
            // A success with null results skips this block and falls through to the generic error
            // message at the end.
            if (promoListResponse != null) {
                if (promoListResponse.getPromoList() == null || promoListResponse.getPromoList().isEmpty()) {
                    view.onMessage(promoListRespEnvelope.getMessage(), RequestStatus.DATA_EMPTY);
                } else {
                    Collection<MerchantHeader> collection = presenter.promoList;
                    // Old entries are dropped so the list ends up holding only this response's
                    // items.
                    if (!(collection == null || collection.isEmpty())) {
                        presenter.promoList.clear();
                    }
                    int i = presenter.page;
                    Integer totalPage = promoListResponse.getTotalPage();
                    // page is not advanced here. Example: page 3 with totalPage 3 sets endReached
                    // true; page 1 with totalPage 3, or a null totalPage, leaves it false.
                    if (totalPage == null || i != totalPage.intValue()) {
                        presenter.endReached = false;
                        view.showEmpty();
                    } else {
                        presenter.endReached = true;
                        view.hideLoading();
                    }
                    for (MerchantHeader merchantHeader : promoListResponse.getPromoList()) {
                        // Each header is copied, with its image URL passed through
                        // decodeDoubleBase64 and its title and description kept as they are.
                        MerchantHeader merchantHeader2 = new MerchantHeader(merchantHeader.getMerchantTitle(), presenter.getCryptoHelper().decodeDoubleBase64(merchantHeader.getMerchantImgUrl()), merchantHeader.getMerchantTitleDesc());
                        presenter.promoList.add(merchantHeader2);
                    }
                    view.showPromos(presenter.promoList);
                }
                return;
            }
        } else if (Intrinsics.areEqual(promoListRespEnvelope.getMessageCode(), "T1")) {
            view.onMessage(promoListRespEnvelope.getMessage(), RequestStatus.TIME_OUT);
            return;
        }
        AppUtilsKt.showErrorMessage(view, promoListRespEnvelope.getMessage());
    }
}

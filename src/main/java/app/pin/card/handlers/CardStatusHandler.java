/*
 * Consumes one page of voucher notifications for the presenter, sharing its currentPage and
 * isLastPage fields with whatever code issues the next page request. Server codes are checked
 * before the data, so a listed code shows the empty-card state even when data is present.
 */
package app.pin.card.handlers;

import app.model.BaseResponse;
import app.util2.AppUtilsKt;
import billing.model.NotifVoucherNewResp;
import billing.model.NotifVoucherNewResponse;
import app.feature.listener.RequestStatus;

/**
 * Shows a page of vouchers and advances the page counter; the codes "M21", "SC1" and "M30"
 * show the empty-card state instead.
 */
public final class CardStatusHandler implements io.reactivex.functions.Consumer {
    public final RatePresenterImpl presenter;

    public CardStatusHandler(RatePresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override public final void accept(Object arg) {
        RatePresenterImpl presenter = this.presenter;
        BaseResponse response = (NotifVoucherNewResponse) arg;
        presenter.view.hideLoading();
        // Any of these three codes goes straight to the EMPTY_CARD state; every other code,
        // including null, falls through to the data checks.
        if (!"M21".equals(response.getCode()) && !"SC1".equals(response.getCode()) && !"M30".equals(response.getCode())) {
            NotifVoucherNewResp data = (NotifVoucherNewResp) response.getData();
            if (data != null) {
                if (data.getVoucherList() != null && !data.getVoucherList().isEmpty()) {
                    // Paging example: currentPage 2 and totalPage 5 differ, so currentPage becomes
                    // 3; at currentPage 5 with totalPage 5, isLastPage is set and the counter
                    // stays at 5.
                    int page = presenter.currentPage;
                    Integer totalPage = data.getTotalPage();
                    // A null totalPage makes this branch increment the counter on every page and
                    // never set isLastPage.
                    if (totalPage == null || page != totalPage.intValue()) {
                        presenter.currentPage++;
                    } else {
                        presenter.isLastPage = true;
                    }
                    // The vouchers are shown after the counter update in both branches, so the
                    // view sees the new paging state.
                    presenter.view.showNotifVoucher(data);
                } else {
                    // An empty voucher list is reported as an error message, not as an empty
                    // state.
                    AppUtilsKt.showErrorMessage(presenter.view, response.getMessage());
                }
            } else {
                AppUtilsKt.showErrorMessage(presenter.view, response.getMessage());
            }
        } else {
            presenter.view.showEmptyState(response.getMessage(), RequestStatus.EMPTY_CARD);
        }
    }
}

/*
 * Consumes one page of notifications for the presenter, updating its currentPage and isLastPage
 * fields before showing the page. Unlike the voucher handler, no response codes are checked; only
 * the data decides the outcome.
 */
package app.pin.card.handlers;

import app.util2.AppUtilsKt;
import billing.model.NotifListResponse;
import java.util.List;

/** Shows a page of the list and advances the page counter until the last page is reached. */
public final class ListPageHandler implements io.reactivex.functions.Consumer {
    public final RatePresenterImpl presenter;

    public ListPageHandler(RatePresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override public final void accept(Object arg) {
        RatePresenterImpl presenter = this.presenter;
        NotifListResponse response = (NotifListResponse) arg;
        presenter.view.hideLoading();
        List list = (List) response.getData();
        if (list != null) {
            if (!list.isEmpty()) {
                int page = presenter.currentPage;
                // Here the total page count comes from the response itself, not from its data.
                Integer totalPage = response.getTotalPage();
                // Example: currentPage 1 and totalPage 3 differ, so currentPage becomes 2; at
                // currentPage 3 with totalPage 3, isLastPage is set. A null totalPage always
                // increments.
                if (totalPage == null || page != totalPage.intValue()) {
                    presenter.currentPage++;
                } else {
                    presenter.isLastPage = true;
                }
                presenter.view.showNotifList(list);
            } else {
                // Both an empty and a null list end here with the server message; no empty state
                // is shown.
                AppUtilsKt.showErrorMessage(presenter.view, response.getMessage());
            }
        } else {
            AppUtilsKt.showErrorMessage(presenter.view, response.getMessage());
        }
    }
}

/*
 * Handles one product-motion list response, treating its results as a raw List. T1 reports
 * TIME_OUT whether or not isSuccess holds; a successful non-empty list is passed to showCards
 * after showLoading, an empty one reports DATA_EMPTY, and a null list or a failed non-T1 response
 * goes to showErrorMessage.
 */
package app.history.presenter;

import app.feature.listener.RequestStatus;

import app.info.ProductMotionListResponse;

import app.model.BaseResponse;

import app.util2.AppUtilsKt;

import java.util.List;

import io.reactivex.functions.Consumer;

public final class ListResultConsumer
implements Consumer {

    public final HistoryPresenterImpl presenter;

    public ListResultConsumer(HistoryPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object o) {
        HistoryPresenterImpl presenter = this.presenter;
        BaseResponse productMotionListResponse = (ProductMotionListResponse) o;
        if (productMotionListResponse.isSuccess()) {
            if ("T1".equals(productMotionListResponse.getMessageCode())) {
                presenter.view.onMessage(productMotionListResponse.getMessage(), RequestStatus.TIME_OUT);
                return;
            }
            // Unchecked cast: element types are not verified here and go to the view as they are.
            List list = (List) productMotionListResponse.getResults();
            if (list != null) {
                if (!list.isEmpty()) {
                    presenter.view.showLoading();
                    presenter.view.showCards(list);
                } else {
                    presenter.view.onMessage(productMotionListResponse.getMessage(), RequestStatus.DATA_EMPTY);
                }
                // Keeps the handled list from also reaching the error call below.
                return;
            }
        } else if ("T1".equals(productMotionListResponse.getMessageCode())) {
            presenter.view.onMessage(productMotionListResponse.getMessage(), RequestStatus.TIME_OUT);
            return;
        }
        AppUtilsKt.showErrorMessage(presenter.view, productMotionListResponse.getMessage());
    }
}

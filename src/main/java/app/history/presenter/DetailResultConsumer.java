/*
 * Handles one product-info response for the history presenter's view, choosing among a timeout
 * message, an empty-data message, showing the item, or a generic error. The item is cast to
 * ProductInfoResponse, so any other item type throws ClassCastException. A successful response
 * reaches the view only when its ProductInfo has both a non-empty productContent and a non-empty
 * productContentEn; missing either gives DATA_EMPTY. A null results object on a successful
 * response, or any unsuccessful response whose code is not T1, falls through to showErrorMessage.
 */
package app.history.presenter;

import app.feature.listener.RequestStatus;

import app.info.ProductInfo;

import app.info.ProductInfoResponse;

import app.model.BaseResponse;

import app.util2.AppUtilsKt;

import io.reactivex.functions.Consumer;

public final class DetailResultConsumer
implements Consumer {

    public final HistoryPresenterImpl presenter;

    public DetailResultConsumer(HistoryPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object o) {
        HistoryPresenterImpl presenter = this.presenter;
        BaseResponse productInfoResponse = (ProductInfoResponse) o;
        if (productInfoResponse.isSuccess()) {
            boolean hasContent;
            // Message code T1 wins over the payload even when isSuccess is true, so no results are
            // read.
            if ("T1".equals(productInfoResponse.getMessageCode())) {
                presenter.view.onMessage(productInfoResponse.getMessage(), RequestStatus.TIME_OUT);
                return;
            }
            ProductInfo productInfo = (ProductInfo) productInfoResponse.getResults();
            if (productInfo != null) {
                String content = productInfo.getProductContent();
                if (content != null && content.length() > 0) {
                    hasContent = true;
                } else {
                    hasContent = false;
                }
                if (hasContent) {
                    String contentEn = productInfo.getProductContentEn();
                    if (contentEn != null && contentEn.length() > 0) {
                        hasContent = true;
                    } else {
                        hasContent = false;
                    }
                    if (hasContent) {
                        presenter.view.showLoading();
                        presenter.view.showItem(productInfo);
                    } else {
                        presenter.view.onMessage(productInfoResponse.getMessage(), RequestStatus.DATA_EMPTY);
                    }
                } else {
                    presenter.view.onMessage(productInfoResponse.getMessage(), RequestStatus.DATA_EMPTY);
                }
                // Returning here keeps the non-null case from also reaching the generic error
                // below.
                return;
            }
        } else if ("T1".equals(productInfoResponse.getMessageCode())) {
            presenter.view.onMessage(productInfoResponse.getMessage(), RequestStatus.TIME_OUT);
            return;
        }
        AppUtilsKt.showErrorMessage(presenter.view, productInfoResponse.getMessage());
    }
}

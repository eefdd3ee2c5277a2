/*
 * Handles a BillerItemListResponse for CyviZoPresenterImpl and chains the next request. After
 * loading is switched off, a successful response shows its results as billers and then calls
 * requestBillDetail with the product captured at construction. A failed response only shows its
 * message, so no bill detail is requested.
 */
package app.presenter.callbacks2;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.biller.model.BillerItemListResponse;
import app.cyvizo.model.RequestPostpaidProduct;

public final class ModelListCallback implements io.reactivex.functions.Consumer {
    public final CyviZoPresenterImpl presenter;

    /**
     * This is the product request passed to requestBillDetail after a successful list. It is fixed
     * when the callback is built.
     */
    public final RequestPostpaidProduct model;

    public ModelListCallback(CyviZoPresenterImpl presenter, RequestPostpaidProduct model) {
        this.presenter = presenter;
        this.model = model;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        CyviZoPresenterImpl cyviZoPresenterImpl = this.presenter;
        RequestPostpaidProduct requestPostpaidProduct = this.model;
        BillerItemListResponse billerItemListResponse = (BillerItemListResponse) obj;
        Intrinsics.checkNotNullParameter(cyviZoPresenterImpl, "this$0");
        Intrinsics.checkNotNullParameter(requestPostpaidProduct, "$model");
        cyviZoPresenterImpl.view.setLoading(false);
        if (billerItemListResponse.isSuccess()) {
            cyviZoPresenterImpl.view.showBillers((List) billerItemListResponse.getResults());
            cyviZoPresenterImpl.requestBillDetail(requestPostpaidProduct);
            return;
        }
        app.util2.AppUtilsKt.showErrorMessage(cyviZoPresenterImpl.view, billerItemListResponse.getMessage());
    }
}

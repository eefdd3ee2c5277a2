/*
 * Delivers a BillerProviderListResponse to the CyviZoView as a product list once loading is
 * switched off. On success, null results become Kotlin's EmptyList, so the view receives a list
 * even when the server sent none. Non-null results are cast to List and passed through. On
 * failure, the response message goes to showErrorMessage instead.
 */
package app.presenter.callbacks2;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import app.biller.model.BillerProviderListResponse;
import app.cyvizo.flow.CyviZoView;

public final class ListLoadCallback implements io.reactivex.functions.Consumer {
    public final CyviZoPresenterImpl presenter;

    public ListLoadCallback(CyviZoPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        CyviZoView cyviZoView;
        List list;
        CyviZoPresenterImpl cyviZoPresenterImpl = this.presenter;
        BillerProviderListResponse billerProviderListResponse = (BillerProviderListResponse) obj;
        Intrinsics.checkNotNullParameter(cyviZoPresenterImpl, "this$0");
        cyviZoPresenterImpl.view.setLoading(false);
        if (billerProviderListResponse.isSuccess()) {
            // Both branches fill the cyviZoView and list locals, so one showProductList call below
            // serves either case.
            if (billerProviderListResponse.getResults() == null) {
                cyviZoView = cyviZoPresenterImpl.view;
                list = EmptyList.INSTANCE;
            } else {
                List results = (List) billerProviderListResponse.getResults();
                if (results == null) {
                    return;
                }
                cyviZoView = cyviZoPresenterImpl.view;
                list = results;
            }
            cyviZoView.showProductList(list);
            return;
        }
        app.util2.AppUtilsKt.showErrorMessage(cyviZoPresenterImpl.view, billerProviderListResponse.getMessage());
    }
}

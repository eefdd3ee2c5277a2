/*
 * Handles a BillerProviderListResponse for BillMenuPresenterImpl. It clears loading, then shows
 * the result list as favorites on success or the response message through showErrorMessage on
 * failure.
 */
package app.zendevo.list;

import java.util.ArrayList;
import java.util.List;

import app.biller.model.BillerProviderListResponse;
import app.zendevo.listeners.FavoriteListView;

import io.reactivex.functions.Consumer;

public final class VaListSuccessConsumer implements Consumer {
    public final BillMenuPresenterImpl presenter;

    @Override
    public final void accept(Object o) {
        BillMenuPresenterImpl this$0 = this.presenter;
        BillerProviderListResponse it = (BillerProviderListResponse) o;
        this$0.view.setLoading(false);
        FavoriteListView view = this$0.view;
        if (it.isSuccess()) {
            List results = (List) it.getResults();
            // Null results become a new empty ArrayList, so showFavorites always gets a non-null
            // list on success.
            view.showFavorites(results == null ? new ArrayList<>() : results);
        } else {
            app.util2.AppUtilsKt.showErrorMessage(view, it.getMessage());
        }
    }

    public VaListSuccessConsumer(BillMenuPresenterImpl presenter) {
        this.presenter = presenter;
    }
}

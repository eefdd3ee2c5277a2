/*
 * Error callback for BillMenuPresenterImpl. It clears the view's loading state with
 * setLoading(false), then passes the Throwable to showThrowableError for display.
 */
package app.zendevo.list;

import app.zendevo.listeners.FavoriteListView;

import io.reactivex.functions.Consumer;

public final class VaListErrorConsumer implements Consumer {
    public final BillMenuPresenterImpl presenter;

    @Override
    public final void accept(Object o) {
        BillMenuPresenterImpl this$0 = this.presenter;
        Throwable it = (Throwable) o;
        this$0.view.setLoading(false);
        FavoriteListView view = this$0.view;
        app.util2.AppUtilsKt.showThrowableError(view, it);
    }

    public VaListErrorConsumer(BillMenuPresenterImpl presenter) {
        this.presenter = presenter;
    }
}

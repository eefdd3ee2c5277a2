/*
 * Handles an occupation list response. Loading is turned off in every case. A successful response
 * passes its list to the view's showCategories, and a failed one has its message shown as an
 * error.
 */
package app.motion.pay.callback;

import app.model.BaseResponse;
import calroren.response.OccupationListResponse;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class ListResultHandler implements Consumer {
    public final CalroRenPresenter presenter;

    public ListResultHandler(CalroRenPresenter calroRenPresenter) {
        this.presenter = calroRenPresenter;
    }

    @Override
    public final void accept(Object obj) {
        CalroRenPresenter presenter = this.presenter;
        BaseResponse it = (OccupationListResponse) obj;
        presenter.view.setLoading(false);
        if (it.isSuccess()) {
            List list = (List) it.getResults();
            // A success with null results shows nothing; an empty list is still passed on.
            if (list != null) {
                presenter.view.showCategories(list);
            }
        } else {
            app.util2.AppUtilsKt.showErrorMessage(presenter.view, it.getMessage());
        }
    }
}

package app.motion.pay.callback;

import app.model.BaseResponse;
import calroren.response.OccupationListResponse;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Handles the occupation list response.
 */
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
            // A successful response with null results changes nothing except loading. An empty
            // list is still passed to showCategories.
            if (list != null) {
                presenter.view.showCategories(list);
            }
        } else {
            m.g.a.c.b.b.n0(presenter.view, it.getMessage(), null, 2, null);
        }
    }
}

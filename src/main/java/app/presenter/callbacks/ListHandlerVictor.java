/*
 * Handles a CcMasterDataResp list response for the presenter. On success it hides loading and
 * hands the results list to onCityListLoaded. On failure it hides loading and shows the response
 * message with RequestStatus.NO_TYPE.
 */
package app.presenter.callbacks;

import app.qualebex.presenter.QualeBexPresenter;

import app.qualebex.model.CcMasterDataResp;
import app.feature.listener.RequestStatus;
import app.model.BaseResponse;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;
import io.reactivex.functions.Consumer;

public final class ListHandlerVictor implements Consumer {
    public final QualeBexPresenter presenter;

    @Override  // io.reactivex.functions.Consumer
    public final void accept(Object value) {
        QualeBexPresenter presenter = this.presenter;
        BaseResponse response = (CcMasterDataResp)value;
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        if(response.isSuccess()) {
            presenter.view.hideLoading();
            List list = (List)response.getResults();
            // A null results list is skipped rather than passed on, so the view gets no list
            // callback; an empty list is still delivered.
            if(list != null) {
                presenter.view.onCityListLoaded(list);
            }
        }
        else {
            presenter.view.hideLoading();
            presenter.view.onMessage(response.getMessage(), RequestStatus.NO_TYPE);
        }
    }

    public ListHandlerVictor(QualeBexPresenter presenter) {
        this.presenter = presenter;
    }
}

package app.presenter.callbacks;

import app.qualebex.model.CcMasterDataResp;
import app.feature.listener.RequestStatus;
import app.model.BaseResponse;
import d.z.c.j_2;
import java.util.List;
import p.c.p.e;

/**
 * Value must be a CcMasterDataResp, else the cast throws ClassCastException.
 */
public final class ListHandlerAmber implements e {
    public final QualeBexPresenter presenter;

    @Override  // p.c.p.e
    public final void f(Object value) {
        QualeBexPresenter presenter = this.presenter;
        BaseResponse response = (CcMasterDataResp)value;
        j_2.f(presenter, "this$0");
        if(response.isSuccess()) {
            // Loading is hidden before the null check, so a null result still clears loading but
            // shows nothing.
            presenter.view.hideLoading();
            List list = (List)response.getResults();
            if(list != null) {
                presenter.view.showAmberList(list);
            }
        }
        else {
            // Failure shows the response message instead of a list.
            presenter.view.hideLoading();
            presenter.view.onMessage(response.getMessage(), RequestStatus.NO_TYPE);
        }
    }

    public ListHandlerAmber(QualeBexPresenter presenter) {
        this.presenter = presenter;
    }
}

package app.presenter.callbacks;

import app.qualebex.model.CcOfferListResp;
import app.feature.listener.RequestStatus;
import app.model.BaseResponse;
import d.z.c.j_2;
import p.c.p.e;

/**
 * Value must be a CcOfferListResp; on success its results are never read, only onOfferListLoaded
 * is signalled.
 */
public final class RefreshHandler implements e {
    public final QualeBexPresenter presenter;

    @Override  // p.c.p.e
    public final void f(Object value) {
        QualeBexPresenter presenter = this.presenter;
        BaseResponse response = (CcOfferListResp)value;
        j_2.f(presenter, "this$0");
        if(response.isSuccess()) {
            presenter.view.hideLoading();
            presenter.view.onOfferListLoaded();
        }
        else {
            // Failure shows the response message.
            presenter.view.hideLoading();
            presenter.view.onMessage(response.getMessage(), RequestStatus.NO_TYPE);
        }
    }

    public RefreshHandler(QualeBexPresenter presenter) {
        this.presenter = presenter;
    }
}

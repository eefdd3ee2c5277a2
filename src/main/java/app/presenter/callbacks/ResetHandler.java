package app.presenter.callbacks;

import app.qualebex.model.CcAccountTypeListResp;
import app.feature.listener.RequestStatus;
import app.model.BaseResponse;
import d.z.c.j_2;
import p.c.p.e;

/**
 * Value must be a CcAccountTypeListResp; on success its results are never read, only
 * onAccountTypeListLoaded is signalled.
 */
public final class ResetHandler implements e {
    public final QualeBexPresenter presenter;

    @Override  // p.c.p.e
    public final void f(Object value) {
        QualeBexPresenter presenter = this.presenter;
        BaseResponse response = (CcAccountTypeListResp)value;
        j_2.f(presenter, "this$0");
        if(response.isSuccess()) {
            presenter.view.hideLoading();
            presenter.view.onAccountTypeListLoaded();
        }
        else {
            // Failure shows the response message.
            presenter.view.hideLoading();
            presenter.view.onMessage(response.getMessage(), RequestStatus.NO_TYPE);
        }
    }

    public ResetHandler(QualeBexPresenter presenter) {
        this.presenter = presenter;
    }
}

package app.presenter.callbacks;

import app.qualebex.model.UserDataEnvelope;
import app.qualebex.model.UserDataResp;
import app.feature.listener.RequestStatus;
import app.model.BaseResponse;
import d.z.c.j_2;
import p.c.p.e;

/**
 * Value must be a UserDataEnvelope, and its results a UserDataResp, else a cast throws
 * ClassCastException.
 */
public final class ItemDetailHandler implements e {
    public final QualeBexPresenter presenter;

    @Override  // p.c.p.e
    public final void f(Object value) {
        QualeBexPresenter presenter = this.presenter;
        BaseResponse response = (UserDataEnvelope)value;
        j_2.f(presenter, "this$0");
        if(response.isSuccess()) {
            UserDataResp userDataResp = (UserDataResp)response.getResults();
            // Loading is hidden and user data shown only when results are non-null.
            if(userDataResp != null) {
                presenter.view.hideLoading();
                presenter.view.showUserData(userDataResp);
            }
        }
        else {
            // Failure shows the response message.
            presenter.view.hideLoading();
            presenter.view.onMessage(response.getMessage(), RequestStatus.NO_TYPE);
        }
    }

    public ItemDetailHandler(QualeBexPresenter presenter) {
        this.presenter = presenter;
    }
}

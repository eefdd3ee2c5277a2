package app.presenter.callbacks;

import app.qualebex.model.PostSaveEnvelope;
import app.qualebex.model.PostSaveResp;
import app.feature.listener.RequestStatus;
import app.model.BaseResponse;
import d.z.c.j_2;
import p.c.p.e;

/**
 * Value must be a PostSaveEnvelope, and its results a PostSaveResp, else a cast throws
 * ClassCastException.
 */
public final class SummaryHandler implements e {
    public final QualeBexPresenter presenter;

    @Override  // p.c.p.e
    public final void f(Object value) {
        QualeBexPresenter presenter = this.presenter;
        BaseResponse response = (PostSaveEnvelope)value;
        j_2.f(presenter, "this$0");
        if(response.isSuccess()) {
            // Loading is hidden before the null check, so a null result still clears loading but
            // shows nothing.
            presenter.view.hideLoading();
            PostSaveResp postSaveResp = (PostSaveResp)response.getResults();
            if(postSaveResp != null) {
                presenter.view.showPostSaveResult(postSaveResp);
            }
        }
        else {
            // Failure shows the response message.
            presenter.view.hideLoading();
            presenter.view.onMessage(response.getMessage(), RequestStatus.NO_TYPE);
        }
    }

    public SummaryHandler(QualeBexPresenter presenter) {
        this.presenter = presenter;
    }
}

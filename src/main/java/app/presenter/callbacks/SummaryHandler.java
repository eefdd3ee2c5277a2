/*
 * Handles a PostSaveEnvelope for the presenter. Success hides loading and, when the results hold a
 * PostSaveResp, passes it to onSubmitResult; failure hides loading and shows the response message
 * with RequestStatus.NO_TYPE.
 */
package app.presenter.callbacks;

import app.qualebex.presenter.QualeBexPresenter;

import app.qualebex.model.PostSaveEnvelope;
import app.qualebex.model.PostSaveResp;
import app.feature.listener.RequestStatus;
import app.model.BaseResponse;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;

public final class SummaryHandler implements Consumer {
    public final QualeBexPresenter presenter;

    @Override  // io.reactivex.functions.Consumer
    public final void accept(Object value) {
        QualeBexPresenter presenter = this.presenter;
        BaseResponse response = (PostSaveEnvelope)value;
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        if(response.isSuccess()) {
            presenter.view.hideLoading();
            PostSaveResp postSaveResp = (PostSaveResp)response.getResults();
            // A success without results clears loading but calls no result callback, leaving the
            // view with neither a result nor a message.
            if(postSaveResp != null) {
                presenter.view.onSubmitResult(postSaveResp);
            }
        }
        else {
            presenter.view.hideLoading();
            presenter.view.onMessage(response.getMessage(), RequestStatus.NO_TYPE);
        }
    }

    public SummaryHandler(QualeBexPresenter presenter) {
        this.presenter = presenter;
    }
}

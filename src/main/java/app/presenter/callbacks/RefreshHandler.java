/*
 * Handles a CcOfferListResp for the presenter without reading its results. Success hides loading
 * and calls showContent; failure hides loading and shows the response message with
 * RequestStatus.NO_TYPE.
 */
package app.presenter.callbacks;

import app.qualebex.presenter.QualeBexPresenter;

import app.qualebex.model.CcOfferListResp;
import app.feature.listener.RequestStatus;
import app.model.BaseResponse;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;

public final class RefreshHandler implements Consumer {
    public final QualeBexPresenter presenter;

    @Override  // io.reactivex.functions.Consumer
    public final void accept(Object value) {
        QualeBexPresenter presenter = this.presenter;
        BaseResponse response = (CcOfferListResp)value;
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        if(response.isSuccess()) {
            // In both branches hideLoading runs first, so the indicator is gone before the content
            // or the message appears.
            presenter.view.hideLoading();
            presenter.view.showContent();
        }
        else {
            presenter.view.hideLoading();
            presenter.view.onMessage(response.getMessage(), RequestStatus.NO_TYPE);
        }
    }

    public RefreshHandler(QualeBexPresenter presenter) {
        this.presenter = presenter;
    }
}

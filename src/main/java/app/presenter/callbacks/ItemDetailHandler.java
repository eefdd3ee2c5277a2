/*
 * Handles a UserDataEnvelope for the presenter. A successful response hides loading and, when it
 * carries results, passes them to onCardInfoLoaded. A failed one hides loading and shows the
 * response message with RequestStatus.NO_TYPE.
 */
package app.presenter.callbacks;

import app.qualebex.presenter.QualeBexPresenter;

import app.qualebex.model.UserDataEnvelope;
import app.qualebex.model.GetUserDataResp;
import app.feature.listener.RequestStatus;
import app.model.BaseResponse;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;

public final class ItemDetailHandler implements Consumer {
    public final QualeBexPresenter presenter;

    @Override  // io.reactivex.functions.Consumer
    public final void accept(Object value) {
        QualeBexPresenter presenter = this.presenter;
        BaseResponse response = (UserDataEnvelope)value;
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        if(response.isSuccess()) {
            // Loading is hidden before the null check, so a success with no results still clears
            // the indicator but shows nothing else.
            presenter.view.hideLoading();
            GetUserDataResp userDataResp = (GetUserDataResp)response.getResults();
            // User data is shown only when results are non-null.
            if(userDataResp != null) {
                presenter.view.onCardInfoLoaded(userDataResp);
            }
        }
        else {
            presenter.view.hideLoading();
            presenter.view.onMessage(response.getMessage(), RequestStatus.NO_TYPE);
        }
    }

    public ItemDetailHandler(QualeBexPresenter presenter) {
        this.presenter = presenter;
    }
}

/*
 * Handles a link status response for the presenter. A success with results goes to showSummary,
 * and a failure is reported through onMessage with a status chosen from the message code. It
 * leaves the loading state as it is.
 */
package app.motion.pay.callback;

import app.feature.listener.RequestStatus;
import app.model.BaseResponse;
import calroren.response.BalanceResponse;
import calroren.response.MPLinkStatusResponseModel;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class StatusResultHandler implements Consumer {
    public final CalroRenPresenter presenter;

    public StatusResultHandler(CalroRenPresenter calroRenPresenter) {
        this.presenter = calroRenPresenter;
    }

    @Override
    public final void accept(Object obj) {
        CalroRenPresenter presenter = this.presenter;
        BaseResponse it = (BalanceResponse) obj;
        if (it.isSuccess()) {
            MPLinkStatusResponseModel linkStatusModel = (MPLinkStatusResponseModel) it.getResults();
            // A success with null results shows nothing.
            if (linkStatusModel != null) {
                presenter.view.showSummary(linkStatusModel);
                return;
            }
            return;
        }
        // Code "M124" gets MOTION_PAY_FAILED_M124. Any other code, null included, gets
        // MOTION_PAY_FAILED, because areEqual returns false for null.
        boolean isM124 = Intrinsics.areEqual(it.getMessageCode(), "M124");
        presenter.view.onMessage(it.getMessage(), isM124 ? RequestStatus.MOTION_PAY_FAILED_M124 : RequestStatus.MOTION_PAY_FAILED);
    }
}

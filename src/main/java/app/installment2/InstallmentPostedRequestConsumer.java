/*
 * Consumes the void response of an installment posting request for MiniStatementPresenter's view.
 * On success it calls showRetry and passes no data from the response; on failure it sends the
 * message to onMessage under RequestStatus.INSTALLMENT_POSTED_REQUEST.
 */
package app.installment2;

import kotlin.jvm.internal.Intrinsics;

import app.feature.listener.RequestStatus;
import app.installment.VoidResponse;

public final class InstallmentPostedRequestConsumer implements io.reactivex.functions.Consumer {
    public final MiniStatementPresenter presenter;

    public InstallmentPostedRequestConsumer(MiniStatementPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj) {
        MiniStatementPresenter miniStatementPresenter = this.presenter;
        VoidResponse voidResponse = (VoidResponse) obj;
        Intrinsics.checkNotNullParameter(miniStatementPresenter, "this$0");
        // Only the success flag is read on this path; the rest of the response is ignored.
        if (voidResponse.isSuccess()) {
            miniStatementPresenter.view.showRetry();
        } else {
            miniStatementPresenter.view.onMessage(voidResponse.getMessage(), RequestStatus.INSTALLMENT_POSTED_REQUEST);
        }
    }
}

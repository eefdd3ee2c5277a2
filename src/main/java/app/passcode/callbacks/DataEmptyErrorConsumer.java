package app.passcode.callbacks;

import app.feature.listener.RequestStatus;
import app.feature.listener.ResponseListener;

import p.c.p.e;

/**
 * Error callback that reports every throwable as DATA_EMPTY, whatever its type.
 */
public final class DataEmptyErrorConsumer implements e {
    public final TransferPresenterImpl presenter;

    @Override
    public final void f(Object o) {
        TransferPresenterImpl this$0 = this.presenter;
        Throwable it = (Throwable) o;
        this$0.view.showLoading();
        ResponseListener responseListener = this$0.view;
        responseListener.onError(it, RequestStatus.DATA_EMPTY);
    }

    public DataEmptyErrorConsumer(TransferPresenterImpl presenter) {
        this.presenter = presenter;
    }
}

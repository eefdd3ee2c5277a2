/*
 * Error callback for TransferPresenterImpl that calls showLoading and then reports the Throwable
 * through the view's onError with RequestStatus.DATA_EMPTY, instead of using showThrowableError.
 */
package app.passcode.callbacks;

import app.feature.listener.RequestStatus;
import app.feature.listener.ResponseListener;

import io.reactivex.functions.Consumer;

public final class DataEmptyErrorConsumer implements Consumer {
    public final TransferPresenterImpl presenter;

    @Override
    public final void accept(Object o) {
        TransferPresenterImpl this$0 = this.presenter;
        Throwable it = (Throwable) o;
        this$0.view.showLoading();
        ResponseListener responseListener = this$0.view;
        // Every throwable is tagged DATA_EMPTY here, whatever its cause.
        responseListener.onError(it, RequestStatus.DATA_EMPTY);
    }

    public DataEmptyErrorConsumer(TransferPresenterImpl presenter) {
        this.presenter = presenter;
    }
}

package app.passcode.callbacks;

import app.transfer.listener.TransferView;

import io.reactivex.functions.Consumer;

/**
 * Error callback for a refresh request. hideLoading is called before the throwable is passed on
 * with the view.
 */
public final class RefreshErrorConsumer implements Consumer {
    public final TransferPresenterImpl presenter;

    @Override
    public final void accept(Object o) {
        TransferPresenterImpl this$0 = this.presenter;
        Throwable it = (Throwable) o;
        this$0.view.hideLoading();
        TransferView transferView = this$0.view;
        app.util2.AppUtilsKt.showThrowableError(transferView, it);
    }

    public RefreshErrorConsumer(TransferPresenterImpl presenter) {
        this.presenter = presenter;
    }
}

package app.transfer2;

import io.reactivex.functions.Consumer;

/**
 * Passes the failure of the request unchanged to the view.
 */
public final class SubmitTransferErrorConsumer implements Consumer {
    public final TransferPresenter presenter;

    public SubmitTransferErrorConsumer(TransferPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(final Object o) {
        presenter.getView().showError((Throwable) o);
    }
}

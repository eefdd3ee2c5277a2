/*
 * Error handler for a PIN presenter stream: it casts the emitted value to Throwable, hides
 * loading, and then passes the throwable to the view's showError.
 */
package app.presenter.pin;

import io.reactivex.functions.Consumer;

public final class PinDeleteErrorConsumer implements Consumer {
    public final PinPresenter presenter;

    public PinDeleteErrorConsumer(PinPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Consume the given value.
     *
     * @param o the value
     */
    @Override
    public void accept(final Object o) {
        Throwable throwable = (Throwable) o;
        this.presenter.view.hideLoading();
        presenter.view.showError(throwable);
    }
}

package app.presenter.list;

import com.androidnetworking.error.ANError;

import app.util3.AppHelper;

import io.reactivex.functions.Consumer;

/**
 * Handles a failed list request; a network error code reaches the view, any other throwable goes to
 * AppHelper.handleError, and loading is hidden in every case.
 */
public final class ListErrorConsumer implements Consumer {
    public final BasePresenter presenter;

    public ListErrorConsumer(BasePresenter presenter) {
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

        if (throwable instanceof ANError) {
            int errorCode = ((ANError)throwable).getErrorCode();
            // A zero code goes to AppHelper.handleError instead of being shown as a code.
            if(errorCode != 0) {
                presenter.view.showTimeoutError(errorCode);
            } else {
                AppHelper.handleError(throwable);
            }
        } else {
            AppHelper.handleError(throwable);
        }
        presenter.view.hideLoading();

    }
}

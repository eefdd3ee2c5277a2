package app.presenter.list;

import com.androidnetworking.error.ANError;

import app.util3.AppHelper;

import io.reactivex.functions.Consumer;

/**
 * Handles a failed list request, but only an ApiException reaches the view; any other throwable is
 * consumed with no view call.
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
            presenter.view.hideLoading();
        }

    }
}

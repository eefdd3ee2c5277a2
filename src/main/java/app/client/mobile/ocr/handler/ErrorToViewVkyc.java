/*
 * Forwards a received error to onFailure on the Vkyc presenter's view. The view is read on every
 * call.
 */
package app.client.mobile.ocr.handler;

import app.ocr.handler.VkycPresenter;

import io.reactivex.functions.Consumer;

public final class ErrorToViewVkyc implements Consumer {

    public final VkycPresenter outer;

    public ErrorToViewVkyc(VkycPresenter presenter) {
        outer = presenter;
    }

    @Override
    public final void accept(Object value) {
        VkycPresenter presenter = outer;
        // A value that is not a Throwable throws a ClassCastException at this cast.
        presenter.view.onFailure((Throwable) value);
    }
}

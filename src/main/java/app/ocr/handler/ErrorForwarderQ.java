/*
 * Error callback for VkycPresenter. It casts the emitted value to Throwable and passes it to the
 * presenter view's onError, keeping no state beyond the presenter.
 */
package app.ocr.handler;

import app.onboarding.ApiCallbackListener;
import io.reactivex.functions.Consumer;

public final class ErrorForwarderQ implements Consumer {
    public final VkycPresenter outer;

    @Override
    public final void accept(Object obj) {
        VkycPresenter outer = this.outer;
        Throwable error = (Throwable) obj;
        ApiCallbackListener view = outer.view;
        view.onError(error);
    }

    public ErrorForwarderQ(VkycPresenter outer) {
        this.outer = outer;
    }
}

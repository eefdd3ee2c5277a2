/*
 * Reports an RxJava error to the presenter's view as a failed request tagged
 * RequestStatus.MOTION_PAY_FAILED. It leaves the loading state as it is.
 */
package app.motion.pay.callback;

import app.feature.listener.RequestStatus;
import app.feature.listener.ResponseListener;

import io.reactivex.functions.Consumer;

public final class CalroRenFailureHandler implements Consumer {
    public final CalroRenPresenter presenter;

    public CalroRenFailureHandler(CalroRenPresenter calroRenPresenter) {
        this.presenter = calroRenPresenter;
    }

    @Override
    public final void accept(Object thr) {
        CalroRenPresenter presenter = this.presenter;
        Throwable it = (Throwable) thr;
        ResponseListener responseListener = presenter.view;
        // The throwable is passed on unchanged, so the view decides how to present it.
        responseListener.onError(it, RequestStatus.MOTION_PAY_FAILED);
    }
}

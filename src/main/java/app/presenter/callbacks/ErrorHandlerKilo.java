/*
 * Reports a failed request to the presenter's view: the emitted value is cast to Throwable, the
 * loading indicator is hidden, and the error is then passed to onError with RequestStatus.NO_TYPE.
 */
package app.presenter.callbacks;

import app.qualebex.presenter.QualeBexPresenter;

import app.feature.listener.RequestStatus;
import app.feature.listener.ResponseListener;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;

public final class ErrorHandlerKilo implements Consumer {
    public final QualeBexPresenter presenter;

    @Override  // io.reactivex.functions.Consumer
    public final void accept(Object value) {
        QualeBexPresenter presenter = this.presenter;
        Throwable error = (Throwable)value;
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        presenter.view.hideLoading();
        ResponseListener view = presenter.view;
        // A null error throws NullPointerException here, after loading is already hidden but
        // before onError runs.
        Intrinsics.checkNotNullExpressionValue(error, "it");
        view.onError(error, RequestStatus.NO_TYPE);
    }

    public ErrorHandlerKilo(QualeBexPresenter presenter) {
        this.presenter = presenter;
    }
}

package app.account;

import app.qris.scanner.listeners.QrScanView;
import kotlin.jvm.internal.Intrinsics;

/**
 * Failure callback for the status check. It calls showLoading first, then passes the view and the
 * throwable to showThrowableError.
 */
public final class AccountStatusFailureHandler implements io.reactivex.functions.Consumer {
    public final RequestPresenter owner;

    @Override
    public final void accept(Object o) {
        RequestPresenter requestPresenter = this.owner;
        Throwable it = (Throwable) o;
        Intrinsics.checkNotNullParameter(requestPresenter, "this$0");
        requestPresenter.view.showLoading();
        QrScanView qrScanView = requestPresenter.view;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        app.util2.AppUtilsKt.showThrowableError(qrScanView, it);
    }

    public AccountStatusFailureHandler(RequestPresenter requestPresenter) {
        this.owner = requestPresenter;
    }
}

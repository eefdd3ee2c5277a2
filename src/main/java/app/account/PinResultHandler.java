/*
 * Handles a QrisResponseWrapper for the request presenter, using isSuccess to choose between the
 * QRIS result screen and an error message.
 */
package app.account;

import app.qris.model.QrisResponseWrapper;
import app.qris.scanner.listeners.QrScanView;
import kotlin.jvm.internal.Intrinsics;

/**
 * showLoading runs first on both paths. A successful response then goes to showQrisResult;
 * otherwise its message goes to showErrorMessage.
 */
public final class PinResultHandler implements io.reactivex.functions.Consumer {
    public final RequestPresenter owner;

    @Override
    public final void accept(Object o) {
        RequestPresenter requestPresenter = this.owner;
        QrisResponseWrapper it = (QrisResponseWrapper) o;
        Intrinsics.checkNotNullParameter(requestPresenter, "this$0");
        requestPresenter.view.showLoading();
        if (it.isSuccess()) {
            QrScanView qrScanView = requestPresenter.view;
            Intrinsics.checkNotNullExpressionValue(it, "it");
            // The whole wrapper is passed to showQrisResult, not just its results.
            qrScanView.showQrisResult(it);
            return;
        }
        // Only the message of a failed response is used; the rest of the wrapper is ignored.
        app.util2.AppUtilsKt.showErrorMessage(requestPresenter.view, it.getMessage());
    }

    public PinResultHandler(RequestPresenter requestPresenter) {
        this.owner = requestPresenter;
    }
}

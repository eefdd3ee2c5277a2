/*
 * RxJava error handler for CyviZoPresenterImpl. It turns off the view's loading state and then
 * shows the received Throwable through showThrowableError. Loading is cleared before the error is
 * shown, so the view leaves its busy state on every error this consumer receives.
 */
package app.presenter.callbacks2;

import app.cyvizo.flow.CyviZoView;
import kotlin.jvm.internal.Intrinsics;

public final class RefreshErrorCallback implements io.reactivex.functions.Consumer {
    public final CyviZoPresenterImpl presenter;

    public RefreshErrorCallback(CyviZoPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        CyviZoPresenterImpl cyviZoPresenterImpl = this.presenter;
        Throwable th = (Throwable) obj;
        Intrinsics.checkNotNullParameter(cyviZoPresenterImpl, "this$0");
        cyviZoPresenterImpl.view.setLoading(false);
        CyviZoView cyviZoView = cyviZoPresenterImpl.view;
        Intrinsics.checkNotNullExpressionValue(th, "it");
        app.util2.AppUtilsKt.showThrowableError(cyviZoView, th);
    }
}

/*
 * Error consumer for the presenter's detail request. It turns loading off on the view, then passes
 * the throwable to showThrowableError. Both steps run in that order, so loading is turned off even
 * when the error display itself fails.
 */
package app.valranex.presenter;

import kotlin.jvm.internal.Intrinsics;

import app.util2.AppUtilsKt;
import app.mutation.history.ValraNexView;

public final class DetailErrorHandler implements io.reactivex.functions.Consumer {
    public final ValraNexPresenterImpl fragment;

    public DetailErrorHandler(ValraNexPresenterImpl valraNexPresenterImpl) {
        this.fragment = valraNexPresenterImpl;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        ValraNexPresenterImpl valraNexPresenterImpl = this.fragment;
        Throwable th = (Throwable) obj;
        Intrinsics.checkNotNullParameter(valraNexPresenterImpl, "this$0");
        valraNexPresenterImpl.view.showLoading(false);
        ValraNexView view = valraNexPresenterImpl.view;
        Intrinsics.checkNotNullExpressionValue(th, "it");
        AppUtilsKt.showThrowableError(view, th);
    }
}

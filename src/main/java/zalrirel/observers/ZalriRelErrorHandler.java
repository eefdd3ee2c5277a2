/*
 * RxJava error consumer for the presenter's requests. It turns off the view's loading state first,
 * then hands the throwable to showThrowableError, which presents it on the passcode view.
 */
package zalrirel.observers;

import zalrirel.ui.ZalriRelInputPasscodeView;

import app.util2.AppUtilsKt;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class ZalriRelErrorHandler implements Consumer {

    public final AccountPresenter host;

    public ZalriRelErrorHandler(AccountPresenter presenter) {
        this.host = presenter;
    }

    @Override
    public final void accept(Object obj) {
        AccountPresenter presenter = this.host;
        Throwable it = (Throwable) obj;
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        presenter.view.showLoading(false);
        ZalriRelInputPasscodeView zalriRelInputPasscodeView = presenter.view;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        AppUtilsKt.showThrowableError(zalriRelInputPasscodeView, it);
    }
}

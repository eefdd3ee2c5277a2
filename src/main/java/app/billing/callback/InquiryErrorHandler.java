/*
 * RxJava error consumer for the history screen: each Throwable it receives goes to
 * showThrowableError, together with the presenter's view.
 */
package app.billing.callback;

import app.billing.ui.HistoryView;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

public final class InquiryErrorHandler implements Consumer {
    public final HistoryPresenterImpl activity;

    @Override
    public final void accept(Object obj) {
        HistoryPresenterImpl this$0 = this.activity;
        Throwable throwable = (Throwable) obj;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The view is read from the presenter when the error arrives, not when the handler is
        // built, so the view the presenter holds at that moment shows it.
        HistoryView historyView = this$0.view;
        Intrinsics.checkNotNullExpressionValue(throwable, "exception");
        app.util2.AppUtilsKt.showThrowableError(historyView, throwable);
    }

    public InquiryErrorHandler(HistoryPresenterImpl historyPresenterImpl) {
        this.activity = historyPresenterImpl;
    }
}

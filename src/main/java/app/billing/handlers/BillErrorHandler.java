/*
 * RxJava error consumer bound to one NotifRequestUseCaseImpl. It first calls showLoading on the
 * presenter's view, then passes the failure and that same view to the shared helper.
 */
package app.billing.handlers;

import kotlin.jvm.internal.Intrinsics;

import m.i.a.e0.notif.view.NotifView;

import io.reactivex.functions.Consumer;

/**
 * Error path for the same presenter. It hands the Throwable to the presenter's view through showThrowableError.
 */
public final class BillErrorHandler implements Consumer {
    public BillErrorHandler(NotifRequestUseCaseImpl presenter) {
        this.presenter = presenter;
    }
    public final NotifRequestUseCaseImpl presenter;

    @Override
    public final void accept(Object step1) {
        NotifRequestUseCaseImpl this$0 = presenter;
        // The cast assumes the stream only emits Throwables here. Anything else fails with
        // ClassCastException before the view is touched.
        Throwable error = (Throwable) step1;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.view.showLoading();
        NotifView notifView = this$0.view;
        Intrinsics.checkNotNullExpressionValue(error, "it");
        app.util2.AppUtilsKt.showThrowableError(notifView, error);
    }
}

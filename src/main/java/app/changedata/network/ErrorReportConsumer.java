/*
 * Error consumer for the promo list paging stream. It shows the throwable through the presenter's
 * view, then clears the presenter's loading-more state.
 */
package app.changedata.network;

import kotlin.jvm.internal.Intrinsics;

import app.util2.AppUtilsKt;
import io.reactivex.functions.Consumer;

public final class ErrorReportConsumer implements Consumer {
    public final PromoListPresenterImpl presenter;

    public ErrorReportConsumer(PromoListPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        PromoListPresenterImpl presenter = this.presenter;
        Throwable th = (Throwable) obj;
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        PromoListView view = presenter.view;
        Intrinsics.checkNotNullExpressionValue(th, "it");
        AppUtilsKt.showThrowableError(view, th);
        // Cleared on failure just as on every NextPageConsumer path, so the flag does not stay set
        // once a page request has ended.
        presenter.setLoadingMore(false);
    }
}

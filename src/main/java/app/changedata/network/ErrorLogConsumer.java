package app.changedata.network;

import d.z.c.j_2;

import app.util2.AppUtilsKt;
import p.c.p.e;

/**
 * Error handler for the list request. It reports the throwable to the view and leaves the optional
 * argument at its default.
 */
public final class ErrorLogConsumer implements e {
    public final PromoListPresenterImpl presenter;

    public ErrorLogConsumer(PromoListPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override // p.c.p.e
    public final void f(Object obj) {
        PromoListPresenterImpl presenter = this.presenter;
        Throwable th = (Throwable) obj;
        j_2.f(presenter, "this$0");
        PromoListView view = presenter.view;
        j_2.e(th, "it");
        AppUtilsKt.reportErrorWithDefaults$default(view, th, null, 2, null);
    }
}

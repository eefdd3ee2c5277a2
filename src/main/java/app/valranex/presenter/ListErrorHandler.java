package app.valranex.presenter;

import d.z.c.j_2;

import app.util2.AppUtilsKt;
import app.mutation.history.ValraNexView;

/**
 * This handler takes request failures. Hiding loading first means a thrown error never leaves the
 * loader showing.
 */
public final class ListErrorHandler implements p.c.p.e {
    public final ValraNexPresenterImpl fragment;

    public ListErrorHandler(ValraNexPresenterImpl valraNexPresenterImpl) {
        this.fragment = valraNexPresenterImpl;
    }

    @Override // p.c.p.e
    public final void f(Object obj) {
        ValraNexPresenterImpl valraNexPresenterImpl = this.fragment;
        Throwable th = (Throwable) obj;
        j_2.f(valraNexPresenterImpl, "this$0");
        valraNexPresenterImpl.view.showLoading(false);
        ValraNexView view = valraNexPresenterImpl.view;
        j_2.e(th, "it");
        // The exception is passed on unchanged.
        AppUtilsKt.reportErrorWithDefaults(view, th, null, 2, null);
    }
}

package app.banking.pln.presenter.callbacks;

import app.etb.account.EtbView;
import kotlin.jvm.internal.Intrinsics;

/**
 * Error callback for a presenter request. It turns off the view's loading state, then passes the
 * throwable and the view on to showThrowableError.
 */
public final class PlnPresenterErrorConsumerB implements io.reactivex.functions.Consumer {

    public final EtbAccountPresenterImpl presenter;

    @Override
    public final void accept(Object obj) {
        EtbAccountPresenterImpl etbAccountPresenterImpl = this.presenter;
        Throwable th = (Throwable) obj;
        Intrinsics.checkNotNullParameter(etbAccountPresenterImpl, "this$0");
        // Loading is cleared first, so it stays off even if showThrowableError throws.
        etbAccountPresenterImpl.eTBAccountView.setLoading(false);
        EtbView etbView = etbAccountPresenterImpl.eTBAccountView;
        app.util2.AppUtilsKt.showThrowableError(etbView, th);
    }

    public PlnPresenterErrorConsumerB(EtbAccountPresenterImpl presenter) {
        this.presenter = presenter;
    }
}

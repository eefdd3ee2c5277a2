/*
 * RxJava error consumer for the TNC presenter. It turns off the view's loading indicator, then
 * passes the Throwable to showThrowableError.
 */
package app.kvision.transaction.list;

import app.tnc.view.TncView;

public final class TransactionListErrorConsumer implements io.reactivex.functions.Consumer {
	public final TncPresenterImpl presenter;

	@Override public final void accept(Object it) {
		Throwable error = (Throwable) it;
		presenter.view.showLoading(false);
		TncView view = presenter.view;
		app.util2.AppUtilsKt.showThrowableError(view, error);
	}

	public TransactionListErrorConsumer(TncPresenterImpl tncPresenterImpl) {
		super();
		presenter = tncPresenterImpl;
	}
}

package app.kvision.transaction.list;

import app.tnc.view.TncView;

public final class TransactionLoadErrorConsumer implements io.reactivex.functions.Consumer {
	public final TncPresenterImpl presenter;

	@Override public final void accept(Object it) {
		Throwable error = (Throwable) it;
		// Loading is turned off first, then the throwable is handed on with the view.
		presenter.view.showLoading(false);
		TncView view = presenter.view;
		m.g.a.c.b.b.t0(view, error, null, 2, null);
	}

	public TransactionLoadErrorConsumer(TncPresenterImpl tncPresenterImpl) {
		super();
		presenter = tncPresenterImpl;
	}
}

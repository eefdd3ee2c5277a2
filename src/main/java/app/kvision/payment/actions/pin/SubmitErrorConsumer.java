/*
 * RxJava error consumer for the payment presenter, identical to LoadErrorConsumer. It turns off
 * the view's loading state, then passes the Throwable to showThrowableError.
 */
package app.kvision.payment.actions.pin;

import app.kvision.payment.actions.KVisionPaymentView;

public final class SubmitErrorConsumer implements io.reactivex.functions.Consumer {
	public final PaymentPresenterImpl presenter;

	@Override public final void accept(Object it) {
		Throwable error = (Throwable) it;
		presenter.view.setLoading(false);
		KVisionPaymentView view = presenter.view;
		app.util2.AppUtilsKt.showThrowableError(view, error);
	}

	public SubmitErrorConsumer(PaymentPresenterImpl paymentPresenterImpl) {
		super();
		presenter = paymentPresenterImpl;
	}
}

/*
 * RxJava consumer for a payment result response. It clears loading, then routes by response code
 * to the payment view: the result screen, the detail screen, a status callback or a plain error
 * message.
 */
package app.kvision.payment.actions.pin;

import kotlin.jvm.internal.Intrinsics;

import app.feature.listener.RequestStatus;
import app.feature.listener.ResponseListener;
import app.payment.kvision.model.DataPaymentResult;
import app.payment.kvision.model.PaymentResultResponse;
import app.model.BaseResponse;

public final class PinResultConsumer implements io.reactivex.functions.Consumer {
	public final PaymentPresenterImpl presenter;

	@Override public final void accept(Object it) {
		BaseResponse response = (PaymentResultResponse) it;
		presenter.view.setLoading(false);
		if (response.isSuccess()) {
			// On success, code "00" sends its data to showPaymentResult and "85" sends it to
			// showPaymentDetail. Any other code, or null data, does nothing.
			if (Intrinsics.areEqual(response.getCode(), "00")) {
				DataPaymentResult data = (DataPaymentResult) response.getData();
				if (data != null) {
					presenter.view.showPaymentResult(data);
				}
			} else if (Intrinsics.areEqual(response.getCode(), "85")) {
				DataPaymentResult data = (DataPaymentResult) response.getData();
				if (data != null) {
					presenter.view.showPaymentDetail(data);
				}
			}
		} else {
			String code = response.getCode();
			ResponseListener listener;
			String message;
			RequestStatus status;
			// On failure, "M11" and "M10" go to onMessage with BLOCKED_ACCOUNT and WRONG_PIN, so
			// the view can react to the status. Every other code, including null, only shows the
			// message through showErrorMessage.
			if (Intrinsics.areEqual(code, "M11")) {
				listener = presenter.view;
				message = response.getMessage();
				status = RequestStatus.BLOCKED_ACCOUNT;
			} else {
				boolean isWrongPin = Intrinsics.areEqual(code, "M10");
				listener = presenter.view;
				message = response.getMessage();
				if (!isWrongPin) {
					app.util2.AppUtilsKt.showErrorMessage(listener, message);
					return;
				}
				status = RequestStatus.WRONG_PIN;
			}
			listener.onMessage(message, status);
		}
	}

	public PinResultConsumer(PaymentPresenterImpl paymentPresenterImpl) {
		super();
		presenter = paymentPresenterImpl;
	}
}

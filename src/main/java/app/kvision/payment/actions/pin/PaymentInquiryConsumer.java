/*
 * RxJava consumer for a top-up inquiry response. It stops the loading state, then passes the
 * DataTopUpInquiryResult to showTopUpInquiry on success, or sends the server message to
 * showErrorMessage otherwise.
 */
package app.kvision.payment.actions.pin;

import app.payment.kvision.model.DataTopUpInquiryResult;
import app.payment.kvision.model.TopUpInquiryResponse;
import app.model.BaseResponse;

public final class PaymentInquiryConsumer implements io.reactivex.functions.Consumer {
	public final PaymentPresenterImpl presenter;

	/**
	 * @param baseResponse {@link TopUpInquiryResponse}
	 */
	@Override public final void accept(Object baseResponse) {
		BaseResponse response = (TopUpInquiryResponse) baseResponse;
		presenter.view.setLoading(false);
		if (response.isSuccess()) {
			DataTopUpInquiryResult data = (DataTopUpInquiryResult) response.getData();
			// A successful response with null data is dropped silently, so the view gets neither a
			// result nor an error.
			if (data != null) {
				presenter.view.showTopUpInquiry(data);
			}
		} else {
			app.util2.AppUtilsKt.showErrorMessage(presenter.view, response.getMessage());
		}
	}

	public PaymentInquiryConsumer(PaymentPresenterImpl paymentPresenterImpl) {
		super();
		presenter = paymentPresenterImpl;
	}
}

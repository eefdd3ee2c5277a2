/*
 * Handles a payment-item response for the PIN presenter, hiding loading before any other view
 * call. On success, non-null results go to showDeleteResult. On failure the message code picks a
 * wrong-PIN dialog, a blocked-account dialog, or a plain error message.
 */
package app.presenter.pin;

import app.billing.model.PaymentItemResponse;
import app.billing.model.ScheduleCreateTransferResult;
import app.feature.listener.RequestStatus;

import io.reactivex.functions.Consumer;

public final class PinStatusConsumer implements Consumer {
    public final PinPresenter presenter;

    public PinStatusConsumer(PinPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Consume the given value.
     *
     * @param o the value
     */

    @Override
    public void accept(final Object o) {
        PaymentItemResponse r = (PaymentItemResponse) o;

        this.presenter.view.hideLoading();

        if (r.isSuccess()) {
            ScheduleCreateTransferResult scheduleList = r.getResults();
            // A successful response with null results makes no further view call; only the loading
            // indicator has been hidden.
            if (scheduleList != null) {
                presenter.view.showDeleteResult(scheduleList);
            }
        } else {
            // "M10" marks a wrong PIN, "M11" a blocked account
            String code = r.getMessageCode();
            // Calling equals on the literal keeps a null code from throwing, so a null code falls
            // through to the plain error message.
            if("M10".equals(code)) {
                presenter.view.showDialog(r.getMessage(), RequestStatus.WRONG_PIN);
            } else if("M11".equals(code)) {
                presenter.view.showDialog(r.getMessage(), RequestStatus.BLOCKED_ACCOUNT);
            } else app.util2.AppUtilsKt.showErrorMessage(presenter.view, r.getMessage());
        }

    }
}

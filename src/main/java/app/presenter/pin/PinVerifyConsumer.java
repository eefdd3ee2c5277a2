/*
 * Processes a payment-item response for the PIN presenter, and loading is hidden before anything
 * else. A success with non-null results reaches showDeleteResult. A failure is sorted by its
 * message code into a wrong-PIN dialog, a blocked-account dialog, or a generic error message.
 */
package app.presenter.pin;

import app.billing.model.PaymentItemResponse;
import app.billing.model.ScheduleCreateTransferResult;
import app.feature.listener.RequestStatus;

import io.reactivex.functions.Consumer;

public final class PinVerifyConsumer implements Consumer {
    public final PinPresenter presenter;

    public PinVerifyConsumer(PinPresenter presenter) {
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
            ScheduleCreateTransferResult scheduleTransfer = r.getResults();
            // If a successful response has null results, nothing more is shown; the view is left
            // with loading hidden only.
            if (scheduleTransfer != null) {
                presenter.view.showDeleteResult(scheduleTransfer);
            }
        } else {
            // "M10" marks a wrong PIN, "M11" a blocked account
            String code = r.getMessageCode();
            // The literal sits on the left of equals, so a null message code skips both dialogs
            // without throwing and reaches the generic error message.
            if("M10".equals(code)) {
                presenter.view.showDialog(r.getMessage(), RequestStatus.WRONG_PIN);
            } else if("M11".equals(code)) {
                presenter.view.showDialog(r.getMessage(), RequestStatus.BLOCKED_ACCOUNT);
            } else app.util2.AppUtilsKt.showErrorMessage(presenter.view, r.getMessage());
        }

    }
}

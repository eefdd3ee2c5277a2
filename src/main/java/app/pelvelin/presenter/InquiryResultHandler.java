/*
 * Handles a transfer-result response: it stops loading, shows the header on success, and on
 * failure maps the message code to a specific status or a generic error.
 */
package app.pelvelin.presenter;

import app.billing.model.PelveLinTransferResultResponse;
import app.billing.model.PaymentPelveLinTransferResult;
import app.feature.listener.RequestStatus;

public final class InquiryResultHandler implements io.reactivex.functions.Consumer<PelveLinTransferResultResponse> {
    public final PelveLinPresenter owner;

    @Override
    public final void accept(PelveLinTransferResultResponse it) {
        owner.view.setLoading(false);
        if (it.isSuccess()) {
            PaymentPelveLinTransferResult results = it.getResults();
            if (results != null) {
                owner.view.showHeader(results);
            }
        } else {
            // The literal-first equals checks accept a null code, which falls through to the
            // generic error.
            String messageCode = it.getMessageCode();
            // "M10" maps to WRONG_PIN and "M11" maps to BLOCKED_ACCOUNT; any other code shows the
            // plain server message.
            if ("M10".equals(messageCode)) {
                owner.view.onMessage(it.getMessage(), RequestStatus.WRONG_PIN);
            } else if ("M11".equals(messageCode)) {
                owner.view.onMessage(it.getMessage(), RequestStatus.BLOCKED_ACCOUNT);
            } else {
                app.util2.AppUtilsKt.showErrorMessage(owner.view, it.getMessage());
            }
        }
    }

    public InquiryResultHandler(PelveLinPresenter owner) {
        this.owner = owner;
    }
}

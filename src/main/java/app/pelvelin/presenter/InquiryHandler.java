/*
 * Handles an inquiry response: it stops loading, then shows the detail on success or reports the
 * server message tagged BI_FAST_INQUIRY.
 */
package app.pelvelin.presenter;

import app.billing.model.BankListTransferResponse;
import app.billing.model.PelveLinInquiryResponseResult;
import app.feature.listener.RequestStatus;

public final class InquiryHandler implements io.reactivex.functions.Consumer<BankListTransferResponse> {
    public final PelveLinPresenter owner;

    @Override
    public final void accept(BankListTransferResponse response) {
        owner.view.setLoading(false);
        if (response.isSuccess()) {
            PelveLinInquiryResponseResult results = response.getResults();
            // A successful response with null results updates nothing beyond clearing the loading
            // state.
            if (results != null) {
                owner.view.showDetail(results);
            }
        } else {
            owner.view.onMessage(response.getMessage(), RequestStatus.BI_FAST_INQUIRY);
        }
    }

    public InquiryHandler(PelveLinPresenter owner) {
        this.owner = owner;
    }
}

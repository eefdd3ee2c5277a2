/*
 * Turns each InquiryTrxRespResult from an RxJava stream into view calls on the
 * TransferPresenterImpl's view. Every response first calls showLoading, then shows any message
 * carried in the results, then branches on success or message code.
 */
package app.passcode.callbacks;

import kotlin.jvm.internal.Intrinsics;

import app.feature.listener.RequestStatus;
import app.transfer.inquiry.InquiryTrxResp;
import app.transfer.inquiry.InquiryTrxRespResult;

import io.reactivex.functions.Consumer;

public final class AccountLinkConsumer implements Consumer {
    public final TransferPresenterImpl presenter;

    @Override
    public final void accept(Object o) {
        TransferPresenterImpl this$0 = this.presenter;
        InquiryTrxRespResult it = (InquiryTrxRespResult) o;
        this$0.view.showLoading();
        // A non-null message in the results goes to showMessage2 whether or not the call
        // succeeded, so it can appear next to the beneficiary or the error that follows.
        if (it.getResults() != null && it.getResults() != null) {
            InquiryTrxResp inquiryTrxResp = it.getResults();
            String jsonMember363a = inquiryTrxResp.getJsonMember363a();
            if (jsonMember363a != null) {
                this$0.view.showMessage2(jsonMember363a);
            }
        }
        if (it.isSuccess()) {
            if (it.getResults() != null) {
                this$0.view.showBeneficiary(it.getResults());
                return;
            }
        } else if (Intrinsics.areEqual(it.getMessageCode(), "EOD1")) {
            this$0.view.onMessage(it.getMessage(), RequestStatus.EOD);
            return;
        }
        // Reached by a failure with any other code, or by a success whose results are null.
        app.util2.AppUtilsKt.showErrorMessage(this$0.view, it.getMessage());
    }

    public AccountLinkConsumer(TransferPresenterImpl presenter) {
        this.presenter = presenter;
    }
}

/*
 * Turns a posted-transaction response into one of three calls on KreditDetailPresenter's view. A
 * successful response with transactions goes to showAccounts, a successful one without
 * transactions calls showError, and a failed one sends its message to onMessage under
 * RequestStatus.INSTALLMENT_POSTED_TRANSACTION.
 */
package app.installment2;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.feature.listener.RequestStatus;
import app.installment.InstallmentTransactionModel;
import app.installment.InstallmentTransactionResponse;
import app.model.CardTransaction;

public final class InstallmentPostedTransactionConsumer implements io.reactivex.functions.Consumer {
    public final KreditDetailPresenter presenter;

    public InstallmentPostedTransactionConsumer(KreditDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj) {
        KreditDetailPresenter kreditDetailPresenter = this.presenter;
        InstallmentTransactionResponse installmentTransactionResponse = (InstallmentTransactionResponse) obj;
        Intrinsics.checkNotNullParameter(kreditDetailPresenter, "this$0");
        if (installmentTransactionResponse.isSuccess()) {
            // list stays null unless the results exist and hold at least one transaction, so null
            // results and an empty list both end in showError. For example, zero entries give
            // showError, and two entries give showAccounts with both.
            List list = null;
            if (installmentTransactionResponse.getResults() != null) {
                Object results = installmentTransactionResponse.getResults();
                // getResults is read a second time here, and checkNotNull throws if that second
                // read returns null.
                Intrinsics.checkNotNull(results);
                List<CardTransaction> cardPostTrxDetail = ((InstallmentTransactionModel) results).getCardPostTrxDetail();
                if (!cardPostTrxDetail.isEmpty()) {
                    list = cardPostTrxDetail;
                }
            }
            if (list != null) {
                kreditDetailPresenter.view.showAccounts(list);
            } else {
                kreditDetailPresenter.view.showError();
            }
        } else {
            kreditDetailPresenter.view.onMessage(installmentTransactionResponse.getMessage(), RequestStatus.INSTALLMENT_POSTED_TRANSACTION);
        }
    }
}

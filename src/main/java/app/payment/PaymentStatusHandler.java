package app.payment;

import app.account.model.AccountListSibsPagingResp;
import app.account.model.AccountListSibsPagingRespEnvelope;
import kotlin.jvm.internal.Intrinsics;

/**
 * On success, non-null results go to onConfirmed and null results are dropped without any call. A
 * failed response only sends its message to showErrorMessage.
 */
public final class PaymentStatusHandler implements io.reactivex.functions.Consumer {
    public final PaginationPresenter owner;

    @Override
    public final void accept(Object o) {
        PaginationPresenter paginationPresenter = this.owner;
        AccountListSibsPagingRespEnvelope it = (AccountListSibsPagingRespEnvelope) o;
        Intrinsics.checkNotNullParameter(paginationPresenter, "this$0");
        if (it.isSuccess()) {
            AccountListSibsPagingResp accountListSibsPagingResp = it.getResults();
            if (accountListSibsPagingResp != null) {
                paginationPresenter.view.onConfirmed(accountListSibsPagingResp);
            }
        } else {
            app.util2.AppUtilsKt.showErrorMessage(paginationPresenter.view, it.getMessage());
        }
    }

    public PaymentStatusHandler(PaginationPresenter paginationPresenter) {
        this.owner = paginationPresenter;
    }
}

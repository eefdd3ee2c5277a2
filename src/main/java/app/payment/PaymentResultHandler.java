package app.payment;

import app.account.model.AccountListSibsPagingResp;
import app.account.model.AccountListSibsPagingRespEnvelope;
import kotlin.jvm.internal.Intrinsics;

/**
 * On success, non-null results are handed to the view's onFailed and null results are ignored. A
 * failed response only sends its message to showErrorMessage.
 */
public final class PaymentResultHandler implements io.reactivex.functions.Consumer {
    public final PaginationPresenter owner;

    @Override
    public final void accept(Object o) {
        PaginationPresenter paginationPresenter = this.owner;
        AccountListSibsPagingRespEnvelope it = (AccountListSibsPagingRespEnvelope) o;
        Intrinsics.checkNotNullParameter(paginationPresenter, "this$0");
        if (it.isSuccess()) {
            AccountListSibsPagingResp accountListSibsPagingResp = it.getResults();
            if (accountListSibsPagingResp != null) {
                paginationPresenter.view.onFailed(accountListSibsPagingResp);
            }
        } else {
            app.util2.AppUtilsKt.showErrorMessage(paginationPresenter.view, it.getMessage());
        }
    }

    public PaymentResultHandler(PaginationPresenter paginationPresenter) {
        this.owner = paginationPresenter;
    }
}

package app.payment;

import app.account.model.AccountListSibsPagingResp;
import app.account.model.AccountListSibsPagingRespEnvelope;
import d.z.c.j_2;

/**
 * On success, non-null results go to onConfirmed and null results are dropped without any call. A
 * failed response only sends its message to n0.
 */
public final class PaymentStatusHandler implements p.c.p.e {
    public final PaginationPresenter owner;

    @Override
    public final void f(Object o) {
        PaginationPresenter paginationPresenter = this.owner;
        AccountListSibsPagingRespEnvelope it = (AccountListSibsPagingRespEnvelope) o;
        j_2.f(paginationPresenter, "this$0");
        if (it.isSuccess()) {
            AccountListSibsPagingResp accountListSibsPagingResp = (AccountListSibsPagingResp) it.getResults();
            if (accountListSibsPagingResp != null) {
                paginationPresenter.view.onConfirmed(accountListSibsPagingResp);
            }
        } else {
            m.g.a.c.b.b.n0(paginationPresenter.view, it.getMessage(), null, 2, null);
        }
    }

    public PaymentStatusHandler(PaginationPresenter paginationPresenter) {
        this.owner = paginationPresenter;
    }
}

package app.account;

import app.feature.listener.RequestStatus;
import app.feature.listener.ResponseListener;
import app.qris.model.QrisInqResponse;
import app.qris.model.QrisInqResultResp;
import d.z.c.j_2;

/**
 * A successful inquiry shows its results as the merchant, even when the results are null.
 */
public final class AccountBlockHandler implements p.c.p.e {
    public final RequestPresenter owner;

    @Override
    public final void f(Object o) {
        RequestPresenter requestPresenter = this.owner;
        QrisInqResponse it = (QrisInqResponse) o;
        j_2.f(requestPresenter, "this$0");
        new m.g.e.j_2().j(it);
        requestPresenter.view.showLoading();
        ResponseListener responseListener;
        String message;
        if (it.isSuccess()) {
            requestPresenter.view.showMerchant((QrisInqResultResp) it.getResults());
            return;
        }
        requestPresenter.view.showLoading();
        // Only code M11 is tagged BLOCKED_ACCOUNT. Every other failure passes its message to n0.
        boolean blocked = j_2.a(it.getMessageCode(), "M11");
        responseListener = requestPresenter.view;
        message = it.getMessage();
        if (blocked) {
            responseListener.onMessage(message, RequestStatus.BLOCKED_ACCOUNT);
        } else {
            m.g.a.c.b.b.n0(responseListener, message, null, 2, null);
        }
    }

    public AccountBlockHandler(RequestPresenter requestPresenter) {
        this.owner = requestPresenter;
    }
}

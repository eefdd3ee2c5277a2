package app.money.request.callbacks;

import app.feature.listener.RequestStatus;
import app.requestmoney.ValidateRequestMoneyResultResponse;
import app.requestmoney.ValidateRequestMoneyResultWrapper;
import app.model.BaseResponse;

import d.z.c.j_2;

import p.c.p.e;

public final class ValidateRequestConsumer implements e {
    public final RequestMoneyPresenterImpl presenter;

    public ValidateRequestConsumer(RequestMoneyPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void f(Object value) {
        RequestMoneyPresenterImpl presenter = this.presenter;
        BaseResponse it = (ValidateRequestMoneyResultWrapper)value;
        j_2.f(presenter, "this$0");
        // Unlike its sibling consumers, this one hides the progress indicator and leaves the
        // button state alone.
        presenter.view.setProgressVisible(false);
        if(it.isSuccess()) {
            ValidateRequestMoneyResultResponse result = (ValidateRequestMoneyResultResponse)it.getResults();
            if(result != null) {
                presenter.view.showAccountInfo(result);
            }
        } else {
            // A validation failure goes to onMessage tagged VALIDATE_REQUEST_MONEY, not to the
            // generic notification. Null results on success show nothing.
            presenter.view.onMessage(it.getMessage(), RequestStatus.VALIDATE_REQUEST_MONEY);
        }

    }
}

package app.money.request.callbacks;

import app.requestmoney.InquiryRequestMoneyResult;
import app.requestmoney.InquiryRequestMoneyResultResponse;
import app.model.BaseResponse;

import d.z.c.j_2;

import app.util2.AppUtilsKt;

import p.c.p.e;

public final class RequestMoneyListConsumer implements e {
    public final RequestMoneyPresenterImpl presenter;

    public RequestMoneyListConsumer(RequestMoneyPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void f(Object value) {
        RequestMoneyPresenterImpl presenter = this.presenter;
        BaseResponse it = (InquiryRequestMoneyResult)value;
        j_2.f(presenter, "this$0");
        // The button is disabled before the outcome is known, so neither branch has to reset it.
        presenter.view.setButtonEnabled(false);
        // Success with null results leaves the view unchanged. A failed response shows its message
        // as a notification with the default second argument.
        if(it.isSuccess()) {
            InquiryRequestMoneyResultResponse result = (InquiryRequestMoneyResultResponse)it.getResults();
            if(result != null) {
                presenter.view.showSourceTypes(result);
            }
        } else {
            AppUtilsKt.notifyWithDefaults$default(presenter.view, it.getMessage(), null, 2, null);
        }

    }
}

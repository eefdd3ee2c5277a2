package app.money.request.callbacks;

import app.feature.listener.RequestStatus;
import app.requestmoney.RequestMoneyResultResponse;
import app.requestmoney.RequestMoneyResultWrapper;
import app.model.BaseResponse;

import d.z.c.j_2;

import p.c.p.e;

/**
 * Reacts to a request-money result in a way that depends on which caller started the load, as
 * given by fromSource.
 */
public final class FromStatusConsumer implements e {
    public final String fromSource;
    public final RequestMoneyPresenterImpl presenter;

    public FromStatusConsumer(String fromSource, RequestMoneyPresenterImpl presenter) {
        this.fromSource = fromSource;
        this.presenter = presenter;
    }

    @Override
    public final void f(Object value) {
        String from = this.fromSource;
        RequestMoneyPresenterImpl presenter = this.presenter;
        BaseResponse it = (RequestMoneyResultWrapper)value;
        j_2.f(from, "$from");
        j_2.f(presenter, "this$0");
        // Only the intent and filter-status callers reset their controls here. A load-more result
        // touches neither the button nor the loading indicator.
        if(j_2.a(from, "From Intent")) {
            presenter.view.setButtonEnabled(false);
        } else if(j_2.a(from, "From Filter Status")) {
            presenter.view.showLoading(false);
        }

        if(it.isSuccess()) {
            RequestMoneyResultResponse result = (RequestMoneyResultResponse)it.getResults();
            if(result != null) {
                if(j_2.a(from, "From Intent")) {
                    presenter.view.showTransferSuccess(result, "From Intent");
                } else {
                    presenter.view.showTransferSuccess(result, "From Load More");
                }
            }
        } else if(j_2.a(from, "From Intent")) {
            presenter.view.onMessage(it.getMessage(), RequestStatus.LIST_REQUEST_MONEY);
        } else if(j_2.a(from, "From Load More")) {
            presenter.view.onMessage(it.getMessage(), RequestStatus.LOAD_MORE_REQUEST_MONEY);
        }

    }
}

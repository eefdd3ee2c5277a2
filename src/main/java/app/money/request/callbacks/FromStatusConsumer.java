/*
 * Routes a request-money list response to the presenter's view according to the fromSource tag
 * captured at construction. The tag picks which indicator is reset first, which mode label goes to
 * showTransferSuccess on success, and which RequestStatus goes with the server message on failure.
 */
package app.money.request.callbacks;

import app.feature.listener.RequestStatus;
import app.requestmoney.RequestMoneyResultResponse;
import app.requestmoney.RequestMoneyResultWrapper;
import app.model.BaseResponse;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

public final class FromStatusConsumer implements Consumer {
    public final String fromSource;
    public final RequestMoneyPresenterImpl presenter;

    public FromStatusConsumer(String fromSource, RequestMoneyPresenterImpl presenter) {
        this.fromSource = fromSource;
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object value) {
        String from = this.fromSource;
        RequestMoneyPresenterImpl presenter = this.presenter;
        BaseResponse it = (RequestMoneyResultWrapper)value;
        Intrinsics.checkNotNullParameter(from, "$from");
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        // Only "From Intent" disables the button and only "From Filter Status" hides loading; a
        // "From Load More" response resets neither before the result is handled.
        if(Intrinsics.areEqual(from, "From Intent")) {
            presenter.view.setButtonEnabled(false);
        } else if(Intrinsics.areEqual(from, "From Filter Status")) {
            presenter.view.showLoading(false);
        }

        // A success with null results makes no further view call; on failure only "From Intent"
        // and "From Load More" show a message, so a failed "From Filter Status" response shows
        // nothing.
        if(it.isSuccess()) {
            RequestMoneyResultResponse result = (RequestMoneyResultResponse)it.getResults();
            if(result != null) {
                if(Intrinsics.areEqual(from, "From Intent")) {
                    presenter.view.showTransferSuccess(result, "From Intent");
                } else {
                    // Every tag other than "From Intent", including "From Filter Status", is
                    // passed on with the label "From Load More".
                    presenter.view.showTransferSuccess(result, "From Load More");
                }
            }
        } else if(Intrinsics.areEqual(from, "From Intent")) {
            presenter.view.onMessage(it.getMessage(), RequestStatus.LIST_REQUEST_MONEY);
        } else if(Intrinsics.areEqual(from, "From Load More")) {
            presenter.view.onMessage(it.getMessage(), RequestStatus.LOAD_MORE_REQUEST_MONEY);
        }

    }
}

/*
 * Error callback for request-money list loads, driven by the origin tag given at construction. It
 * resets the UI control that belongs to that origin. For the intent and load-more origins it also
 * reports the error to the view with a status that names the load.
 */
package app.money.request.callbacks;

import app.feature.listener.RequestStatus;
import app.feature.listener.ResponseListener;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;

public final class MoneyLoadErrorConsumer implements Consumer {
    public final String from;
    public final RequestMoneyPresenterImpl presenter;

    public MoneyLoadErrorConsumer(String str, RequestMoneyPresenterImpl requestMoneyPresenterImpl) {
        this.from = str;
        this.presenter = requestMoneyPresenterImpl;
    }

    @Override
    public final void accept(Object obj) {
        String from = this.from;
        RequestMoneyPresenterImpl presenter = this.presenter;
        Throwable throwable = (Throwable) obj;
        // "From Intent" clears loading, "From Filter Status" disables the button, and "From Load
        // More" changes no control.
        if (Intrinsics.areEqual(from, "From Intent")) {
            presenter.view.showLoading(false);
        } else if (Intrinsics.areEqual(from, "From Filter Status")) {
            presenter.view.setButtonEnabled(false);
        }
        ResponseListener listener;
        RequestStatus status;
        if (Intrinsics.areEqual(from, "From Intent")) {
            listener = presenter.view;
            status = RequestStatus.LIST_REQUEST_MONEY;
        } else {
            // "From Filter Status" and any unknown tag return here, so the error is never reported
            // to the view. "From Load More" continues with LOAD_MORE_REQUEST_MONEY.
            if (!Intrinsics.areEqual(from, "From Load More")) {
                return;
            }
            listener = presenter.view;
            status = RequestStatus.LOAD_MORE_REQUEST_MONEY;
        }
        listener.onError(throwable, status);
    }
}

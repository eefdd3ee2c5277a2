/*
 * Handles a FavoriteResponse for the request-money presenter. It calls setButtonEnabled(false)
 * first, then shows non-null results through showTransferResult, or shows the response message as
 * an error through showErrorMessage.
 */
package app.money.request.callbacks;

import app.billing.model.FavoriteResponse;
import app.billing.model.FavoriteResponseResult;
import app.model.BaseResponse;

import kotlin.jvm.internal.Intrinsics;

import app.util2.AppUtilsKt;

import io.reactivex.functions.Consumer;

public final class RequestMoneyDetailConsumer implements Consumer {
    public final RequestMoneyPresenterImpl presenter;

    public RequestMoneyDetailConsumer(RequestMoneyPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object value) {
        RequestMoneyPresenterImpl presenter = this.presenter;
        BaseResponse it = (FavoriteResponse)value;
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        // This is done before branching, so both outcomes leave the button in the same state.
        presenter.view.setButtonEnabled(false);
        if(it.isSuccess()) {
            FavoriteResponseResult result = (FavoriteResponseResult)it.getResults();
            // A successful response whose results are null produces no further view call.
            if(result != null) {
                presenter.view.showTransferResult(result);
            }
        } else {
            AppUtilsKt.showErrorMessage(presenter.view, it.getMessage());
        }

    }
}

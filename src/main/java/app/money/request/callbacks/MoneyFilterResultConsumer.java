/*
 * Handles a RequestMoneyPageResult. Loading is cleared, and a successful page with data goes to
 * showRequestData together with the response message. A failure is reported in a way chosen by its
 * response code.
 */
package app.money.request.callbacks;

import app.feature.listener.RequestStatus;
import app.feature.listener.ResponseListener;
import app.model.BaseResponse;
import app.requestmoney.PaymentRequestMoneyResult;
import app.requestmoney.RequestMoneyPageResult;
import app.util2.AppUtilsKt;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;

public final class MoneyFilterResultConsumer implements Consumer {
    public final RequestMoneyPresenterImpl presenter;

    public MoneyFilterResultConsumer(RequestMoneyPresenterImpl requestMoneyPresenterImpl) {
        this.presenter = requestMoneyPresenterImpl;
    }

    @Override
    public final void accept(Object obj) {
        RequestMoneyPresenterImpl presenter = this.presenter;
        BaseResponse response = (RequestMoneyPageResult) obj;
        presenter.view.showLoading(false);
        if (response.isSuccess()) {
            PaymentRequestMoneyResult result = (PaymentRequestMoneyResult) response.getData();
            // A success reply with null data makes no view call.
            if (result != null) {
                presenter.view.showRequestData(result, response.getMessage());
            }
        } else {
            String code = response.getCode();
            ResponseListener listener;
            String message;
            RequestStatus status;
            // "M10" maps to RequestStatus.WRONG_PIN and "M11" to RequestStatus.BLOCKED_ACCOUNT.
            // Both statuses reach the view through onMessage.
            if (Intrinsics.areEqual(code, "M10")) {
                listener = presenter.view;
                message = response.getMessage();
                status = RequestStatus.WRONG_PIN;
            } else {
                boolean blocked = Intrinsics.areEqual(code, "M11");
                listener = presenter.view;
                message = response.getMessage();
                // Any other code, null included because Intrinsics.areEqual is null-safe, gets
                // showErrorMessage without a status and returns before onMessage.
                if (!blocked) {
                    AppUtilsKt.showErrorMessage(listener, message);
                    return;
                }
                status = RequestStatus.BLOCKED_ACCOUNT;
            }
            // The two coded cases call the listener's onMessage directly, not through the
            // AppUtilsKt helper.
            listener.onMessage(message, status);
        }
    }
}

/*
 * Handles a CreateRequestMoneyResult. After loading is cleared, a success reply whose code is not
 * "X6" hands its data to showBankList, and every other reply shows the response message.
 */
package app.money.request.callbacks;

import app.model.BaseResponse;
import app.requestmoney.CreateRequestMoneyResult;
import app.requestmoney.CreateRequestMoneyResultResponse;
import app.util2.AppUtilsKt;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;

public final class MoneyStatusResultConsumer implements Consumer {
    public final RequestMoneyPresenterImpl presenter;

    public MoneyStatusResultConsumer(RequestMoneyPresenterImpl requestMoneyPresenterImpl) {
        this.presenter = requestMoneyPresenterImpl;
    }

    @Override
    public final void accept(Object obj) {
        RequestMoneyPresenterImpl presenter = this.presenter;
        BaseResponse response = (CreateRequestMoneyResult) obj;
        presenter.view.showLoading(false);
        // A reply flagged as success but carrying code "X6" still takes the error branch. A null
        // code is not equal to "X6", so it counts as success.
        if (response.isSuccess() && !Intrinsics.areEqual(response.getCode(), "X6")) {
            CreateRequestMoneyResultResponse result = (CreateRequestMoneyResultResponse) response.getData();
            // Success with null data makes no view call.
            if (result != null) {
                presenter.view.showBankList(result);
            }
        } else {
            AppUtilsKt.showErrorMessage(presenter.view, response.getMessage());
        }
    }
}

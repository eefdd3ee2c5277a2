/*
 * RxJava consumer that turns off the view's loading state and passes the non-null results of a
 * successful check-status response to showUpdateResult. Unlike the other response observers here,
 * it sends every failure straight to showErrorMessage without checking for M82 or M83.
 */
package zalrirel.observers;

import app.zalrirel.passcode.model.CheckStatusModelResponse;
import app.zalrirel.passcode.model.CheckStatusResponseWrapper;
import app.model.BaseResponse;
import app.util2.AppUtilsKt;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class ZalriRelDetailsObserver implements Consumer {

    public final AccountPresenter host;

    public ZalriRelDetailsObserver(AccountPresenter presenter) {
        this.host = presenter;
    }

    @Override
    public final void accept(Object obj) {
        AccountPresenter presenter = this.host;
        BaseResponse it = (CheckStatusResponseWrapper) obj;
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        presenter.view.showLoading(false);
        if (it.isSuccess()) {
            CheckStatusModelResponse results = (CheckStatusModelResponse) it.getResults();
            if (results != null) {
                presenter.view.showUpdateResult(results);
                return;
            }
            // A success with null results ends silently, with only loading turned off.
            return;
        }
        AppUtilsKt.showErrorMessage(presenter.view, it.getMessage());
    }
}

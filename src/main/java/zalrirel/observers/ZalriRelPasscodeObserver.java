/*
 * RxJava consumer that handles a check-status response wrapper for the presenter's view after
 * turning loading off. A success with non-null results calls showCreateResult, and a success
 * without results does nothing more. On failure, code M82 is reported as WRONG_PASSCODE and M83 as
 * BLOCKED_ACCOUNT; any other code goes through showErrorMessage.
 */
package zalrirel.observers;

import app.zalrirel.passcode.model.CheckStatusModelResponse;
import app.zalrirel.passcode.model.CheckStatusResponseWrapper;
import app.feature.listener.RequestStatus;
import app.model.BaseResponse;
import app.util2.AppUtilsKt;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class ZalriRelPasscodeObserver implements Consumer {

    public final AccountPresenter host;

    public ZalriRelPasscodeObserver(AccountPresenter presenter) {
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
                presenter.view.showCreateResult(results);
                return;
            }
            return;
        }
        String messageCode = it.getMessageCode();
        // This starts true and is cleared unless the code is M83, so after the M82 return it is
        // true only for M83.
        boolean blocked = true;
        if (Intrinsics.areEqual(messageCode, "M82")) {
            presenter.view.onMessage(it.getMessage(), RequestStatus.WRONG_PASSCODE);
            return;
        }
        if (!Intrinsics.areEqual(messageCode, "M83")) {
            blocked = false;
        }
        if (blocked) {
            presenter.view.onMessage(it.getMessage(), RequestStatus.BLOCKED_ACCOUNT);
        } else {
            AppUtilsKt.showErrorMessage(presenter.view, it.getMessage());
        }
    }
}

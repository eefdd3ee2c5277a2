/*
 * Maps a BooleanResult from a passcode check onto the TransferPresenterImpl's view after
 * showLoading. A true result calls showProgress. Codes "M83" and "M82" become BLOCKED_ACCOUNT and
 * WRONG_PASSCODE messages. Other failures are shown through showErrorMessage.
 */
package app.passcode.callbacks;

import kotlin.jvm.internal.Intrinsics;

import app.feature.listener.RequestStatus;
import app.transfer.inquiry.BooleanResult;

import io.reactivex.functions.Consumer;

public final class PasscodeResultConsumer implements Consumer {
    public final TransferPresenterImpl presenter;

    @Override
    public final void accept(Object o) {
        TransferPresenterImpl this$0 = this.presenter;
        BooleanResult it = (BooleanResult) o;
        this$0.view.showLoading();
        if (!it.isSuccess()) {
            if (Intrinsics.areEqual(it.getMessageCode(), "M83")) {
                this$0.view.onMessage(it.getMessage(), RequestStatus.BLOCKED_ACCOUNT);
                return;
            } else if (Intrinsics.areEqual(it.getMessageCode(), "M82")) {
                this$0.view.onMessage(it.getMessage(), RequestStatus.WRONG_PASSCODE);
                return;
            }
        } else {
            Boolean isSuccess = it.getResults();
            // A success with null results stops here, and the view gets no call beyond
            // showLoading.
            if (isSuccess == null) {
                return;
            } else {
                // A success whose result is false is handled like a failure and falls through to
                // showErrorMessage below.
                if (isSuccess.booleanValue()) {
                    this$0.view.showProgress();
                    return;
                }
            }
        }
        app.util2.AppUtilsKt.showErrorMessage(this$0.view, it.getMessage());
    }

    public PasscodeResultConsumer(TransferPresenterImpl presenter) {
        this.presenter = presenter;
    }
}

/*
 * Turns a QRIS check-status response into one view call for the request presenter, after calling
 * showLoading. Message codes are compared ignoring case. M1 on a successful response shows the
 * payment info. M86 and A0 map to CHECK_STATUS_3TIME and CHECK_STATUS_FAILED whether or not the
 * response succeeded, and anything else goes to showErrorMessage.
 */
package app.account;

import app.feature.listener.RequestStatus;
import app.feature.listener.ResponseListener;
import app.qris.model.QrisCheckStatusResponse;
import app.qris.model.QrisCheckStatusResult;
import kotlin.jvm.internal.Intrinsics;

public final class AccountStatusHandler implements io.reactivex.functions.Consumer {
    public final RequestPresenter owner;

    @Override
    public final void accept(Object o) {
        ResponseListener responseListener;
        String message;
        RequestStatus requestStatus;
        RequestPresenter requestPresenter = this.owner;
        QrisCheckStatusResponse it = (QrisCheckStatusResponse) o;
        Intrinsics.checkNotNullParameter(requestPresenter, "this$0");
        new com.google.gson.Gson().toJson(it);
        // M1 is only checked on this branch, so a failed response carrying M1 falls through to
        // showErrorMessage.
        if (it.isSuccess()) {
            requestPresenter.view.showLoading();
            if (kotlin.text.StringsKt.equals(it.getMessageCode(), "M1", true)) {
                QrisCheckStatusResult qrisCheckStatusResult = (QrisCheckStatusResult) it.getResults();
                // With M1 but null results, nothing is shown and the method returns without any
                // error message.
                if (qrisCheckStatusResult != null) {
                    requestPresenter.view.showPaymentInfo(qrisCheckStatusResult);
                }
                return;
            }
            // The third argument makes the comparison case-insensitive, so "m86" matches as well
            // as "M86".
            if (kotlin.text.StringsKt.equals(it.getMessageCode(), "M86", true)) {
                responseListener = requestPresenter.view;
                message = it.getMessage();
                requestStatus = RequestStatus.CHECK_STATUS_3TIME;
                responseListener.onMessage(message, requestStatus);
                return;
            }
            if (kotlin.text.StringsKt.equals(it.getMessageCode(), "A0", true)) {
                responseListener = requestPresenter.view;
                message = it.getMessage();
                requestStatus = RequestStatus.CHECK_STATUS_FAILED;
                responseListener.onMessage(message, requestStatus);
                return;
            }
        } else {
            // This branch repeats the M86 and A0 mapping of the success branch but has no M1 case.
            requestPresenter.view.showLoading();
            if (kotlin.text.StringsKt.equals(it.getMessageCode(), "M86", true)) {
                responseListener = requestPresenter.view;
                message = it.getMessage();
                requestStatus = RequestStatus.CHECK_STATUS_3TIME;
                responseListener.onMessage(message, requestStatus);
                return;
            }
            if (kotlin.text.StringsKt.equals(it.getMessageCode(), "A0", true)) {
                responseListener = requestPresenter.view;
                message = it.getMessage();
                requestStatus = RequestStatus.CHECK_STATUS_FAILED;
                responseListener.onMessage(message, requestStatus);
                return;
            }
        }
        // Reached by any code that was not matched, whether or not the response succeeded. The
        // message then goes to showErrorMessage.
        app.util2.AppUtilsKt.showErrorMessage(requestPresenter.view, it.getMessage());
    }

    public AccountStatusHandler(RequestPresenter requestPresenter) {
        this.owner = requestPresenter;
    }
}

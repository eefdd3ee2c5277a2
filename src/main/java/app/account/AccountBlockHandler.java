/*
 * Handles a QRIS inquiry response for the request presenter. A successful response sends its
 * results to the view's showMerchant. A failed one reaches the view either as a blocked-account
 * message through onMessage or as a plain error message, depending on its message code.
 */
package app.account;

import app.feature.listener.RequestStatus;
import app.feature.listener.ResponseListener;
import app.qris.model.QrisInqResponse;
import app.qris.model.QrisInqResultResp;
import kotlin.jvm.internal.Intrinsics;

public final class AccountBlockHandler implements io.reactivex.functions.Consumer {
    public final RequestPresenter owner;

    @Override
    public final void accept(Object o) {
        RequestPresenter requestPresenter = this.owner;
        QrisInqResponse it = (QrisInqResponse) o;
        // Throws if the presenter passed to the constructor was null, before the view is touched.
        Intrinsics.checkNotNullParameter(requestPresenter, "this$0");
        new com.google.gson.Gson().toJson(it);
        requestPresenter.view.showLoading();
        ResponseListener responseListener;
        String message;
        // showLoading has already run, so the view gets it on both paths. Results are cast to
        // QrisInqResultResp and passed on as they are, so a null result also reaches showMerchant.
        if (it.isSuccess()) {
            requestPresenter.view.showMerchant((QrisInqResultResp) it.getResults());
            return;
        }
        requestPresenter.view.showLoading();
        // Only code M11 is tagged BLOCKED_ACCOUNT. Every other failure passes its message to showErrorMessage.
        boolean blocked = Intrinsics.areEqual(it.getMessageCode(), "M11");
        responseListener = requestPresenter.view;
        message = it.getMessage();
        if (blocked) {
            responseListener.onMessage(message, RequestStatus.BLOCKED_ACCOUNT);
        } else {
            // For example, code M10 or an empty code lands here, with only the message text passed
            // on.
            app.util2.AppUtilsKt.showErrorMessage(responseListener, message);
        }
    }

    public AccountBlockHandler(RequestPresenter requestPresenter) {
        this.owner = requestPresenter;
    }
}

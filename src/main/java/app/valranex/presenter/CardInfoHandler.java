/*
 * Consumes a card-info response for the presenter. Loading is turned off first, whatever the
 * outcome. A successful response with non-null results is shown as a statement; any other response
 * is routed by its message code.
 */
package app.valranex.presenter;

import kotlin.jvm.internal.Intrinsics;

import app.util2.AppUtilsKt;
import valraNex.model.GetValraNexResp;
import valraNex.model.GetValraNexRespResult;
import app.feature.listener.RequestStatus;
import app.feature.listener.ResponseListener;
import app.model.BaseResponse;

public final class CardInfoHandler implements io.reactivex.functions.Consumer {
    public final ValraNexPresenterImpl fragment;

    public CardInfoHandler(ValraNexPresenterImpl valraNexPresenterImpl) {
        this.fragment = valraNexPresenterImpl;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        ValraNexPresenterImpl valraNexPresenterImpl = this.fragment;
        // The emitted object must be a GetValraNexRespResult, or the cast throws.
        BaseResponse getValraNexRespResult = (GetValraNexRespResult) obj;
        Intrinsics.checkNotNullParameter(valraNexPresenterImpl, "this$0");
        valraNexPresenterImpl.view.showLoading(false);
        // A success with null results does not stop here and falls through to the message-code
        // handling below.
        if (getValraNexRespResult.isSuccess() && getValraNexRespResult.getResults() != null) {
            valraNexPresenterImpl.view.showStatement((GetValraNexResp) getValraNexRespResult.getResults());
            return;
        }
        // Code E1 goes to onMessage with ON_PROCESS. Any other code, including null, which
        // areEqual treats as unequal, goes to showErrorMessage.
        boolean a = Intrinsics.areEqual(getValraNexRespResult.getMessageCode(), "E1");
        ResponseListener responseListener = valraNexPresenterImpl.view;
        String message = getValraNexRespResult.getMessage();
        if (a) {
            responseListener.onMessage(message, RequestStatus.ON_PROCESS);
        } else {
            AppUtilsKt.showErrorMessage(responseListener, message);
        }
    }
}

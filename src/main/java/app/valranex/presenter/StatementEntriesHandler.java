/*
 * Consumes a transaction-list response and turns loading off before anything else. On success it
 * shows at most the first 50 transactions; on failure it reports the message as an empty-data
 * notice or as an error, depending on the message code.
 */
package app.valranex.presenter;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.util2.AppUtilsKt;
import valraNex.model.ValraNexMutationRespList;
import app.feature.listener.RequestStatus;
import app.feature.listener.ResponseListener;
import app.model.BaseResponse;

import java.text.ParseException;
import java.util.List;

public final class StatementEntriesHandler implements io.reactivex.functions.Consumer {
    public final ValraNexPresenterImpl fragment;

    public StatementEntriesHandler(ValraNexPresenterImpl valraNexPresenterImpl) {
        this.fragment = valraNexPresenterImpl;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) throws ParseException {
        ValraNexPresenterImpl valraNexPresenterImpl = this.fragment;
        // The emitted object must be a ValraNexMutationRespList, or the cast throws.
        BaseResponse getValraNexMutationRespList = (ValraNexMutationRespList) obj;
        Intrinsics.checkNotNullParameter(valraNexPresenterImpl, "this$0");
        valraNexPresenterImpl.view.showLoading(false);
        if (getValraNexMutationRespList.isSuccess()) {
            List list = (List) getValraNexMutationRespList.getResults();
            // A successful response with null results shows nothing and reports nothing, so the
            // view only sees loading turned off.
            if (list != null) {
                // take keeps order and caps the count. A list of 80 shows its first 50; a list of
                // 12 shows all 12.
                valraNexPresenterImpl.view.showTransactions(CollectionsKt.take(list, 50));
                return;
            }
            return;
        }
        // Code M81 goes to onMessage as DATA_EMPTY. Any other or null code goes to
        // showErrorMessage.
        boolean a = Intrinsics.areEqual(getValraNexMutationRespList.getMessageCode(), "M81");
        ResponseListener responseListener = valraNexPresenterImpl.view;
        String message = getValraNexMutationRespList.getMessage();
        if (a) {
            responseListener.onMessage(message, RequestStatus.DATA_EMPTY);
        } else {
            AppUtilsKt.showErrorMessage(responseListener, message);
        }
    }
}

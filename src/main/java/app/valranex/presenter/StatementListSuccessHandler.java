/*
 * Consumes a statement-date list response and always turns loading off first. On success it shows
 * at most the first 6 dates; on failure it shows the message with NO_TYPE.
 */
package app.valranex.presenter;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import valraNex.model.ValraNexRespList;
import app.feature.listener.RequestStatus;
import app.model.BaseResponse;

import java.util.List;

public final class StatementListSuccessHandler implements io.reactivex.functions.Consumer {
    public final ValraNexPresenterImpl fragment;

    public StatementListSuccessHandler(ValraNexPresenterImpl valraNexPresenterImpl) {
        this.fragment = valraNexPresenterImpl;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        ValraNexPresenterImpl valraNexPresenterImpl = this.fragment;
        BaseResponse getValraNexRespList = (ValraNexRespList) obj;
        Intrinsics.checkNotNullParameter(valraNexPresenterImpl, "this$0");
        valraNexPresenterImpl.view.showLoading(false);
        if (getValraNexRespList.isSuccess()) {
            // Success with null results returns quietly without any display.
            List list = (List) getValraNexRespList.getResults();
            if (list != null) {
                // take(list, 6) keeps the leading items. 10 dates show the first 6, and 4 dates
                // show all 4.
                valraNexPresenterImpl.view.showDates(CollectionsKt.take(list, 6));
                return;
            }
            return;
        }
        // Unlike the other success handlers, failures here are not split by message code.
        valraNexPresenterImpl.view.showError(getValraNexRespList.getMessage(), RequestStatus.NO_TYPE);
    }
}

/*
 * Error callback for the history request: it takes the Throwable that the RxJava stream emits and
 * hands it to the presenter's notifInformView through onError, tagged GET_HISTORY_BILLER.
 */
package app.history.handler;

import app.feature.listener.RequestStatus;
import app.feature.listener.ResponseListener;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

public final class HistoryErrorHandler implements Consumer {

    public final NotifInformPresenterImpl presenter;

    public HistoryErrorHandler(NotifInformPresenterImpl notifInformPresenterImpl) {
        this.presenter = notifInformPresenterImpl;
    }

    @Override
    public final void accept(Object obj) {
        NotifInformPresenterImpl notifInformPresenterImpl = this.presenter;
        Throwable th = (Throwable) obj;
        Intrinsics.checkNotNullParameter(notifInformPresenterImpl, "this$0");
        ResponseListener responseListener = notifInformPresenterImpl.notifInformView;
        Intrinsics.checkNotNullExpressionValue(th, "it");
        // The GET_HISTORY_BILLER tag lets the shared listener tell this failure apart from errors
        // it receives for other requests.
        responseListener.onError(th, RequestStatus.GET_HISTORY_BILLER);
    }
}

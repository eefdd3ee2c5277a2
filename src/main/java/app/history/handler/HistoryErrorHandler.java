package app.history.handler;

import app.feature.listener.RequestStatus;
import app.feature.listener.ResponseListener;

import d.z.c.j_2;

import p.c.p.e;

/**
 * Reports errors on the history request stream to the notification view, tagged
 * GET_HISTORY_BILLER. HistoryLoadHandler uses the same status for failed responses.
 */
public final class HistoryErrorHandler implements e {

    public final NotifInformPresenterImpl presenter;

    public HistoryErrorHandler(NotifInformPresenterImpl notifInformPresenterImpl) {
        this.presenter = notifInformPresenterImpl;
    }

    @Override
    public final void f(Object obj) {
        NotifInformPresenterImpl notifInformPresenterImpl = this.presenter;
        Throwable th = (Throwable) obj;
        j_2.f(notifInformPresenterImpl, "this$0");
        ResponseListener responseListener = notifInformPresenterImpl.notifInformView;
        j_2.e(th, "it");
        responseListener.onError(th, RequestStatus.GET_HISTORY_BILLER);
    }
}

package app.history.handler;

import app.feature.listener.RequestStatus;
import app.notification.model.NotifResultList;

import d.z.c.j_2;

import java.util.List;

import p.c.p.e;

/**
 * Shows the history list from a successful response.
 */
public final class HistoryLoadHandler implements e {

    public final NotifInformPresenterImpl presenter;

    public HistoryLoadHandler(NotifInformPresenterImpl notifInformPresenterImpl) {
        this.presenter = notifInformPresenterImpl;
    }

    @Override
    public final void f(Object obj) {
        NotifInformPresenterImpl notifInformPresenterImpl = this.presenter;
        NotifResultList notifResultList = (NotifResultList) obj;
        j_2.f(notifInformPresenterImpl, "this$0");
        if (notifResultList.isSuccess()) {
            List list = (List) notifResultList.getResults();
            // A success with null results shows nothing and calls no callback. An empty list is
            // still passed on.
            if (list != null) {
                notifInformPresenterImpl.notifInformView.showHistoryList(list);
            }
        } else {
            // Failures pass the server message on, tagged GET_HISTORY_BILLER.
            notifInformPresenterImpl.notifInformView.onMessage(notifResultList.getMessage(), RequestStatus.GET_HISTORY_BILLER);
        }
    }
}

/*
 * Success callback for the history request. When the NotifResultList reports success, its result
 * list goes to showNotifications. When it does not, the server message goes to onMessage, tagged
 * GET_HISTORY_BILLER.
 */
package app.history.handler;

import app.feature.listener.RequestStatus;
import app.notification.model.NotifResultList;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import io.reactivex.functions.Consumer;

public final class HistoryLoadHandler implements Consumer {

    public final NotifInformPresenterImpl presenter;

    public HistoryLoadHandler(NotifInformPresenterImpl notifInformPresenterImpl) {
        this.presenter = notifInformPresenterImpl;
    }

    @Override
    public final void accept(Object obj) {
        NotifInformPresenterImpl notifInformPresenterImpl = this.presenter;
        NotifResultList notifResultList = (NotifResultList) obj;
        Intrinsics.checkNotNullParameter(notifInformPresenterImpl, "this$0");
        if (notifResultList.isSuccess()) {
            List list = (List) notifResultList.getResults();
            // A successful response with null results is dropped silently, so the view gets
            // neither a list nor a message.
            if (list != null) {
                notifInformPresenterImpl.notifInformView.showNotifications(list);
            }
        } else {
            notifInformPresenterImpl.notifInformView.onMessage(notifResultList.getMessage(), RequestStatus.GET_HISTORY_BILLER);
        }
    }
}

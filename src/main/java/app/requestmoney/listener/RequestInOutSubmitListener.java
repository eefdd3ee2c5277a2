/*
 * Builds a cancel request when the confirmation sheet's fill action fires and sends it with
 * cancelRequestMoneyFromList. The ticket id and source account come from one of two places, chosen
 * by the activity's intentFrom value.
 */
package app.requestmoney.listener;

import app.requestmoney.RequestMoneyData;
import app.ui.sheet.ConfirmationBottomSheet;
import com.elvera.mbanking.view.requestmoney.view.ui.RequestMoneyDetailRequestInOutActivity;
import kotlin.jvm.internal.Intrinsics;
import requestmoney.request.CancelRequestMoneyRequest;

public final class RequestInOutSubmitListener implements ConfirmationBottomSheet.FillListener {
  public final RequestMoneyDetailRequestInOutActivity activity;

  public RequestInOutSubmitListener(RequestMoneyDetailRequestInOutActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onFill() {
    RequestMoneyDetailRequestInOutActivity activity = this.activity;
    Intrinsics.checkNotNullParameter(activity, "this$0");
    CancelRequestMoneyRequest cancelRequest;
    // Only the exact string "From List Request Money" selects requestMoney. Any other intentFrom,
    // null included, uses detailFromNotification, and areEqual handles a null intentFrom without
    // throwing.
    if (Intrinsics.areEqual(activity.intentFrom, "From List Request Money")) {
      RequestMoneyData requestMoneyForTicket = activity.requestMoney;
      String ticketId = requestMoneyForTicket != null ? requestMoneyForTicket.getTicketId() : null;
      RequestMoneyData requestMoneyForAccount = activity.requestMoney;
      cancelRequest = new CancelRequestMoneyRequest(ticketId,
          requestMoneyForAccount != null ? requestMoneyForAccount.getSourceAcc() : null);
    } else {
      RequestMoneyData notificationDetail = activity.detailFromNotification;
      // Both fields stay null when the notification detail is null, so the request is still built
      // and sent with nulls.
      String notificationSourceAcc = null;
      String notificationTicketId = notificationDetail != null ? notificationDetail.getTicketId() : null;
      if (notificationDetail != null) {
        notificationSourceAcc = notificationDetail.getSourceAcc();
      }
      cancelRequest = new CancelRequestMoneyRequest(notificationTicketId, notificationSourceAcc);
    }
    activity.getService().cancelRequestMoneyFromList(cancelRequest);
  }
}

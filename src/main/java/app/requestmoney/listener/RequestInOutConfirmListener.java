/*
 * When the confirmation sheet's fill action fires, builds a cancel request from the activity's
 * requestMoney and sends it through the activity's service with cancelRequestMoney.
 */
package app.requestmoney.listener;

import app.requestmoney.RequestMoneyData;
import app.ui.sheet.ConfirmationBottomSheet;
import com.elvera.mbanking.view.requestmoney.view.ui.RequestMoneyDetailRequestInOutActivity;
import kotlin.jvm.internal.Intrinsics;
import requestmoney.request.CancelRequestMoneyRequest;

public final class RequestInOutConfirmListener implements ConfirmationBottomSheet.FillListener {
  public final RequestMoneyDetailRequestInOutActivity activity;

  public RequestInOutConfirmListener(RequestMoneyDetailRequestInOutActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onFill() {
    RequestMoneyDetailRequestInOutActivity activity = this.activity;
    Intrinsics.checkNotNullParameter(activity, "this$0");
    RequestMoneyData requestMoneyForTicket = activity.requestMoney;
    // requestMoney is read twice. If it is null, both the ticket id and the source account are
    // passed as null rather than failing here.
    String ticketId = requestMoneyForTicket != null ? requestMoneyForTicket.getTicketId() : null;
    RequestMoneyData requestMoneyForAccount = activity.requestMoney;
    CancelRequestMoneyRequest cancelRequest = new CancelRequestMoneyRequest(ticketId,
        requestMoneyForAccount != null ? requestMoneyForAccount.getSourceAcc() : null);
    // Calls cancelRequestMoney, not the FromList variant that the submit listener uses.
    activity.getService().cancelRequestMoney(cancelRequest);
  }
}

/*
 * Routes an EventWrapper for the registration view presenter. On success, a message code equal to
 * "O1" sends the CardItem to onInvoiceLoaded, and any other code sends it to onItemsLoaded. A
 * failure shows the wrapper's message through AppUtilsKt.showErrorMessage, and a success with null
 * results makes no call.
 */
package app.ocr.handler;

import api.model.CardItem;
import api.model.EventWrapper;
import app.ekyc.taspen.otp.ReferralView;
import app.util2.AppUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;

public final class ErrorOrEventHandler implements Consumer {
    public final /* synthetic */ RegistrationViewPresenter $tmp0;

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        RegistrationViewPresenter registrationViewPresenter = this.$tmp0;
        EventWrapper eventWrapper = (EventWrapper) obj;
        Intrinsics.checkNotNullParameter(registrationViewPresenter, "this$0");
        if (eventWrapper.isSuccess()) {
            // areEqual tolerates null, so a null message code counts as not equal and takes the
            // onItemsLoaded path.
            boolean a = Intrinsics.areEqual(eventWrapper.getMessageCode(), "O1");
            CardItem cardItem = eventWrapper.getResults();
            if (a) {
                if (cardItem != null) {
                    registrationViewPresenter.view.onInvoiceLoaded(cardItem);
                    return;
                }
                return;
            } else if (cardItem != null) {
                registrationViewPresenter.view.onItemsLoaded(cardItem);
                return;
            } else {
                return;
            }
        }
        AppUtilsKt.showErrorMessage(registrationViewPresenter.view, eventWrapper.getMessage());
    }

    public /* synthetic */ ErrorOrEventHandler(RegistrationViewPresenter registrationViewPresenter) {
        this.$tmp0 = registrationViewPresenter;
    }
}

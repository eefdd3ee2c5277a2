/*
 * An RxJava consumer for EtbAccountPresenterImpl that handles an EtbTncResponse reply. It clears
 * loading on eTBAccountView and shows the EtbTncRespModel through showConfirmation on success. On
 * failure, codes M116 and M104 become the MAX_LIMIT_ACCOUNT and CUTOFF_TIME statuses for
 * onMessage.
 */
package app.banking.pln.presenter.callbacks;

import app.feature.listener.RequestStatus;
import app.feature.listener.ResponseListener;
import app.etb.model.EtbTncRespModel;
import app.etb.model.EtbTncResponse;
import app.model.BaseResponse;
import kotlin.jvm.internal.Intrinsics;

public final class PlnResultConsumer implements io.reactivex.functions.Consumer {

    public final EtbAccountPresenterImpl presenter;

    @Override
    public final void accept(Object obj) {
        EtbAccountPresenterImpl etbAccountPresenterImpl = this.presenter;
        BaseResponse etbTncResponse = (EtbTncResponse) obj;
        Intrinsics.checkNotNullParameter(etbAccountPresenterImpl, "this$0");
        etbAccountPresenterImpl.eTBAccountView.setLoading(false);
        if (etbTncResponse.isSuccess()) {
            EtbTncRespModel etbTncRespModel = (EtbTncRespModel) etbTncResponse.getResults();
            // A successful reply with null results shows nothing, and the loading state has
            // already been cleared.
            if (etbTncRespModel != null) {
                etbAccountPresenterImpl.eTBAccountView.showConfirmation(etbTncRespModel);
                return;
            }
            return;
        }
        String messageCode = etbTncResponse.getMessageCode();
        // areEqual accepts a null message code. A null code matches neither M116 nor M104 and ends
        // up at showErrorMessage.
        boolean isMaxLimit = Intrinsics.areEqual(messageCode, "M116");
        // The view is used through its ResponseListener type, where onMessage is called, for the
        // two coded branches.
        ResponseListener etbView = etbAccountPresenterImpl.eTBAccountView;
        if (isMaxLimit) {
            etbView.onMessage(etbTncResponse.getMessage(), RequestStatus.MAX_LIMIT_ACCOUNT);
        } else {
            boolean isCutoffTime = Intrinsics.areEqual(messageCode, "M104");
            // The message is read once and shared by the CUTOFF_TIME branch and the
            // showErrorMessage fallback.
            String message = etbTncResponse.getMessage();
            if (isCutoffTime) {
                etbView.onMessage(message, RequestStatus.CUTOFF_TIME);
            } else {
                // Any code other than M116 or M104 goes to showErrorMessage with the server message.
                app.util2.AppUtilsKt.showErrorMessage(etbView, message);
            }
        }
    }

    public PlnResultConsumer(EtbAccountPresenterImpl presenter) {
        this.presenter = presenter;
    }
}

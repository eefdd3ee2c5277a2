/*
 * An RxJava consumer for EtbAccountPresenterImpl that handles a ClosedAccountResponseList reply.
 * It clears loading, saves any session key the reply carries, and on success passes the
 * ClosedAccountResponse to showResponse. On failure, codes M82, M83, M116 and M117 each go to
 * onMessage with their own RequestStatus. The remaining cases fall through to a single
 * showErrorMessage call at the end.
 */
package app.banking.pln.presenter.callbacks;

import app.feature.listener.RequestStatus;
import app.etb.model.ClosedAccountResponse;
import app.etb.model.ClosedAccountResponseList;
import app.model.BaseResponse;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class PlnTransactionResponseConsumer implements io.reactivex.functions.Consumer {

    public final EtbAccountPresenterImpl presenter;

    @Override
    public final void accept(Object obj) {
        EtbAccountPresenterImpl etbAccountPresenterImpl = this.presenter;
        BaseResponse closedAccountResponseList = (ClosedAccountResponseList) obj;
        Intrinsics.checkNotNullParameter(etbAccountPresenterImpl, "this$0");
        etbAccountPresenterImpl.eTBAccountView.setLoading(false);
        // The session key is saved before success is checked, so both success and failure store
        // it. Unlike the PIN consumer, nothing is written when the results or the key are null.
        ClosedAccountResponse closedAccountResponse = (ClosedAccountResponse) closedAccountResponseList.getResults();
        if (closedAccountResponse != null) {
            String sessionKey = closedAccountResponse.getSessionKey();
            if (sessionKey != null) {
                app.util2.AppUtilsKt.saveHelperValue(etbAccountPresenterImpl.realmHelper, "363a", sessionKey);
            }
        }
        if (closedAccountResponseList.isSuccess()) {
            ClosedAccountResponse closedAccountResponse2 = (ClosedAccountResponse) closedAccountResponseList.getResults();
            // unit records whether showResponse ran. It stays null only when the results are null.
            Unit unit;
            if (closedAccountResponse2 != null) {
                etbAccountPresenterImpl.eTBAccountView.showResponse(closedAccountResponse2);
                unit = Unit.INSTANCE;
            } else {
                unit = null;
            }
            // A success with null results does not return here. It falls through to showErrorMessage below with
            // the response message.
            if (unit != null) {
                return;
            }
        } else {
            String messageCode = closedAccountResponseList.getMessageCode();
            // Only these four codes get their own status. Any other failure code breaks out of the
            // switch and reaches showErrorMessage.
            switch (messageCode) {
                case "M82":
                    // Here a wrong credential maps to WRONG_PASSCODE, where the PIN consumer uses
                    // WRONG_PIN.
                    etbAccountPresenterImpl.eTBAccountView.onMessage(closedAccountResponseList.getMessage(), RequestStatus.WRONG_PASSCODE);
                    return;
                case "M83":
                    etbAccountPresenterImpl.eTBAccountView.onMessage(closedAccountResponseList.getMessage(), RequestStatus.BLOCKED_ACCOUNT);
                    return;
                case "M116":
                    etbAccountPresenterImpl.eTBAccountView.onMessage(closedAccountResponseList.getMessage(), RequestStatus.MAX_LIMIT_ACCOUNT);
                    return;
                case "M117":
                    etbAccountPresenterImpl.eTBAccountView.onMessage(closedAccountResponseList.getMessage(), RequestStatus.APPLY_OPEN_ACCOUNT_FAILED);
                    return;
                default:
                    break;
            }
        }
        app.util2.AppUtilsKt.showErrorMessage(etbAccountPresenterImpl.eTBAccountView, closedAccountResponseList.getMessage());
    }

    public PlnTransactionResponseConsumer(EtbAccountPresenterImpl presenter) {
        this.presenter = presenter;
    }
}

/*
 * Handles the account-list envelope. On success, several message codes route to dedicated statuses
 * or errors; any other code stores the total CIF count and shows the account list. On failure,
 * only "EOD1" and "T1" get special handling, and every other code shows the server message.
 */
package app.pelvelin.presenter;

import app.feature.listener.RequestStatus;
import app.account.model.AccountListSibsResp;
import app.account.model.AccountListSibsRespEnvelope;

public final class StatusCodeHandler implements io.reactivex.functions.Consumer<AccountListSibsRespEnvelope> {
    public final PelveLinPresenter owner;

    @Override
    public final void accept(AccountListSibsRespEnvelope it) {
        if (it.isSuccess()) {
            // The code must be non-null on this path, because a switch on a null String throws
            // NullPointerException.
            switch (it.getMessageCode()) {
                case "X4":
                    owner.view.onMessage(it.getMessage(), RequestStatus.ACCOUNT_CLOSED_FLAG);
                    break;
                case "EOD1":
                    owner.view.onMessage(it.getMessage(), RequestStatus.EOD);
                    break;
                case "T1":
                    // For "T1" the server message is not passed on.
                    app.util2.AppUtilsKt.showErrorMessage(owner.view, "");
                    break;
                default:
                    AccountListSibsResp results = it.getResults();
                    if (results != null) {
                        // The total is saved before the customer list is checked, so it is stored
                        // even when the CUSTOMER_NULL status follows.
                        app.util2.AppUtilsKt.saveHelperValue(owner.realmHelper, "acc_total_cif_all", String.valueOf(results.getAccTotalCif()));
                        if (results.getCustomerListAcc() != null) {
                            owner.view.showBankList(results);
                        } else {
                            owner.view.onMessage(it.getMessage(), RequestStatus.CUSTOMER_NULL);
                        }
                    } else {
                        app.util2.AppUtilsKt.showErrorMessage(owner.view, it.getMessage());
                    }
                    break;
            }
        } else {
            // Unlike the success path, "X4" is not special here and gets the generic error.
            String messageCode = it.getMessageCode();
            if ("EOD1".equals(messageCode)) {
                owner.view.onMessage(it.getMessage(), RequestStatus.EOD);
            } else if ("T1".equals(messageCode)) {
                app.util2.AppUtilsKt.showErrorMessage(owner.view, "");
            } else {
                app.util2.AppUtilsKt.showErrorMessage(owner.view, it.getMessage());
            }
        }
    }

    public StatusCodeHandler(PelveLinPresenter owner) {
        this.owner = owner;
    }
}

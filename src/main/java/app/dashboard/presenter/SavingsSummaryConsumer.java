/*
 * Handles the combined savings and all-accounts response from SavingsListCombiner. It calls
 * view.showEmptyState(), then treats the pair as failed if either flag is false. Both the error
 * path and the code switch read only the all-accounts message and code. On full success, known
 * codes end with their view action. Otherwise a non-empty all-accounts customer list shows the
 * warning and card list and saves the savings total. A null or empty list reports CUSTOMER_NULL.
 */
package app.dashboard.presenter;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;

import app.account.model.AccountListSibPagingMapping;
import app.account.model.AccountListSibsResp;
import app.feature.listener.RequestStatus;
import app.util3.RealmHelper;

public final class SavingsSummaryConsumer implements io.reactivex.functions.Consumer {
    public final DashboardPresenterImpl owner;

    public SavingsSummaryConsumer(DashboardPresenterImpl dashboardPresenterImpl) {
        this.owner = dashboardPresenterImpl;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // Assigned only on the failure branch; the success branch returns on every path, so only a
        // failure reaches the final showErrorMessage.
        String errorMessage;
        DashboardPresenterImpl dashboardPresenterImpl = this.owner;
        AccountListSibPagingMapping accountListSibPagingMapping = (AccountListSibPagingMapping) obj;
        dashboardPresenterImpl.view.showEmptyState();
        // A failure of the savings request alone still reports the all-accounts message and code,
        // never the savings one.
        if (!accountListSibPagingMapping.successAccListSibSavings || !accountListSibPagingMapping.successAccListSibAll) {
            String messageCode = accountListSibPagingMapping.accListSibAllMessageCode;
            if (Intrinsics.areEqual(messageCode, "EOD1")) {
                dashboardPresenterImpl.view.onMessage(accountListSibPagingMapping.accListSibAllMessage, RequestStatus.EOD);
                return;
            }
            // "T1" sends an empty message to showErrorMessage at the end; any other code sends the all-accounts
            // message.
            errorMessage = Intrinsics.areEqual(messageCode, "T1") ? "" : accountListSibPagingMapping.accListSibAllMessage;
        } else {
            String messageCode = accountListSibPagingMapping.accListSibAllMessageCode;
            // Same code mapping as the single-response account handler: each hash case re-checks
            // the string with equals, and a mismatch or unknown code falls through to the list
            // checks.
            switch (messageCode.hashCode()) {
                case 2653:
                    if (messageCode.equals("T1")) {
                        app.util2.AppUtilsKt.showErrorMessage(dashboardPresenterImpl.view, "");
                        return;
                    }
                    break;
                case 2777:
                    if (messageCode.equals("X1")) {
                        dashboardPresenterImpl.view.onMessage(accountListSibPagingMapping.accListSibAllMessage, RequestStatus.ACCOUNT_CLOSED_BUT_ACTIVE);
                        return;
                    }
                    break;
                case 2780:
                    if (messageCode.equals("X4")) {
                        dashboardPresenterImpl.view.onMessage(accountListSibPagingMapping.accListSibAllMessage, RequestStatus.ACCOUNT_CLOSED_FLAG);
                        return;
                    }
                    break;
                case 2782:
                    if (messageCode.equals("X6")) {
                        dashboardPresenterImpl.view.onMessage(accountListSibPagingMapping.accListSibAllMessage, RequestStatus.ACCOUNT_DORMANT);
                        return;
                    }
                    break;
                case 2133655:
                    if (messageCode.equals("EOD1")) {
                        dashboardPresenterImpl.view.onMessage(accountListSibPagingMapping.accListSibAllMessage, RequestStatus.EOD);
                        return;
                    }
                    break;
            }
            AccountListSibsResp accountListSibsResp2 = accountListSibPagingMapping.accListSibAll;
            // The safe call yields null both when the all-accounts result is missing and when its
            // list is missing; either way control goes to the CUSTOMER_NULL message.
            if ((accountListSibsResp2 != null ? accountListSibsResp2.getCustomerListAcc() : null) != null) {
                AccountListSibsResp accountListSibsResp3 = accountListSibPagingMapping.accListSibAll;
                // Cannot throw here, because the check above already proved this result non-null.
                Intrinsics.checkNotNull(accountListSibsResp3);
                Collection customerListAcc = accountListSibsResp3.getCustomerListAcc();
                // An empty list, like a null one, skips the display and ends at the CUSTOMER_NULL
                // message.
                if (customerListAcc != null && !customerListAcc.isEmpty()) {
                    AccountListSibsResp accountListSibsResp4 = accountListSibPagingMapping.accListSibAll;
                    if (accountListSibsResp4 != null) {
                        // The all-accounts result goes to showWarning, then the savings result to
                        // showCardList; each call is skipped on its own if its result is null.
                        dashboardPresenterImpl.view.showWarning(accountListSibsResp4);
                    }
                    AccountListSibsResp accountListSibsResp5 = accountListSibPagingMapping.accListSibSavings;
                    if (accountListSibsResp5 != null) {
                        dashboardPresenterImpl.view.showCardList(accountListSibsResp5);
                    }
                    RealmHelper realmHelper = dashboardPresenterImpl.realmHelper;
                    AccountListSibsResp accountListSibsResp6 = accountListSibPagingMapping.accListSibSavings;
                    // The savings total is saved even when the savings result is null, as
                    // String.valueOf of a null value.
                    app.util2.AppUtilsKt.saveHelperValue(realmHelper, "acc_total_cif_savings", String.valueOf(accountListSibsResp6 != null ? accountListSibsResp6.getAccTotalCif() : null));
                    return;
                }
            }
            // Reached when the all-accounts result, or its customer list, is null or empty.
            dashboardPresenterImpl.view.onMessage(accountListSibPagingMapping.accListSibAllMessage, RequestStatus.CUSTOMER_NULL);
            return;
        }
        // Reached only from the failure branch with a code other than "EOD1": "T1" shows an empty
        // text, any other code the all-accounts message.
        app.util2.AppUtilsKt.showErrorMessage(dashboardPresenterImpl.view, errorMessage);
    }
}

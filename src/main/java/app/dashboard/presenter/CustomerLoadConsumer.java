/*
 * Handles the customer account-list response. It calls view.showEmptyState(), then maps known
 * message codes to view messages before looking at the results. On success, "T1", "X1", "X4", "X6"
 * and "EOD1" each end the call with their own view action. Any other code falls through to the
 * results, which store the total CIF count and show the warning, or report CUSTOMER_NULL. On
 * failure, only "EOD1" and "T1" get special handling; every other code shows the server message.
 */
package app.dashboard.presenter;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import app.account.model.AccountListSibsResp;
import app.account.model.AccountListSibsRespEnvelope;
import app.feature.listener.RequestStatus;
import app.model.BaseResponse;

public final class CustomerLoadConsumer implements io.reactivex.functions.Consumer {
    public final DashboardPresenterImpl owner;

    public CustomerLoadConsumer(DashboardPresenterImpl dashboardPresenterImpl) {
        this.owner = dashboardPresenterImpl;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        DashboardPresenterImpl dashboardPresenterImpl = this.owner;
        BaseResponse baseResponse = (AccountListSibsRespEnvelope) obj;
        dashboardPresenterImpl.view.showEmptyState();
        if (baseResponse.isSuccess()) {
            String messageCode = baseResponse.getMessageCode();
            // Each case value is the hash of the string it then checks with equals. A code whose
            // hash matches but whose text differs breaks out of the switch to the results
            // handling, just like an unknown code.
            switch (messageCode.hashCode()) {
                case 2653:
                    if (!messageCode.equals("T1")) {
                        break;
                    } else {
                        // "T1" sends an empty string, not the server message, to showErrorMessage.
                        app.util2.AppUtilsKt.showErrorMessage(dashboardPresenterImpl.view, "");
                        return;
                    }
                case 2777:
                    if (!messageCode.equals("X1")) {
                        break;
                    } else {
                        dashboardPresenterImpl.view.onMessage(baseResponse.getMessage(), RequestStatus.ACCOUNT_CLOSED_BUT_ACTIVE);
                        return;
                    }
                case 2780:
                    if (!messageCode.equals("X4")) {
                        break;
                    } else {
                        dashboardPresenterImpl.view.onMessage(baseResponse.getMessage(), RequestStatus.ACCOUNT_CLOSED_FLAG);
                        return;
                    }
                case 2782:
                    if (!messageCode.equals("X6")) {
                        break;
                    } else {
                        dashboardPresenterImpl.view.onMessage(baseResponse.getMessage(), RequestStatus.ACCOUNT_DORMANT);
                        return;
                    }
                case 2133655:
                    if (!messageCode.equals("EOD1")) {
                        break;
                    }
                    dashboardPresenterImpl.view.onMessage(baseResponse.getMessage(), RequestStatus.EOD);
                    return;
            }
            AccountListSibsResp accountListSibsResp = (AccountListSibsResp) baseResponse.getResults();
            // null when there were no results, so the plain message is shown instead
            Unit result;
            if (accountListSibsResp != null) {
                // The total is stored under "acc_total_cif_all" before the customer list is
                // checked, so it is saved even when the list is null and CUSTOMER_NULL is
                // reported.
                app.util2.AppUtilsKt.saveHelperValue(dashboardPresenterImpl.realmHelper, "acc_total_cif_all", String.valueOf(accountListSibsResp.getAccTotalCif()));
                // Only a null list is treated as missing; an empty list still goes to showWarning.
                if (accountListSibsResp.getCustomerListAcc() != null) {
                    dashboardPresenterImpl.view.showWarning(accountListSibsResp);
                } else {
                    dashboardPresenterImpl.view.onMessage(baseResponse.getMessage(), RequestStatus.CUSTOMER_NULL);
                }
                result = Unit.INSTANCE;
            } else {
                result = null;
            }
            if (result == null) {
                app.util2.AppUtilsKt.showErrorMessage(dashboardPresenterImpl.view, baseResponse.getMessage());
                return;
            }
            return;
        } else {
            // On failure, "EOD1" skips this if-block and reaches the EOD message at the end of the
            // method. "T1" gets an empty error text, and any other code gets the server message.
            String messageCode2 = baseResponse.getMessageCode();
            if (!Intrinsics.areEqual(messageCode2, "EOD1")) {
                if (Intrinsics.areEqual(messageCode2, "T1")) {
                    app.util2.AppUtilsKt.showErrorMessage(dashboardPresenterImpl.view, "");
                    return;
                } else {
                    app.util2.AppUtilsKt.showErrorMessage(dashboardPresenterImpl.view, baseResponse.getMessage());
                    return;
                }
            }
        }
        // Reached only for a failed response whose code is "EOD1".
        dashboardPresenterImpl.view.onMessage(baseResponse.getMessage(), RequestStatus.EOD);
    }
}

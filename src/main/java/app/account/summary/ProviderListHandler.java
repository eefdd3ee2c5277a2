/*
 * Handles a biller provider list response for the account summary screen. A successful response
 * with at least one provider shows the first provider's voucher detail through the presenter's
 * view. Every other case shows the response message instead.
 */
package app.account.summary;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.List;

import app.model.BaseResponse;
import app.biller.model.BillerProviderItem;
import app.biller.model.BillerProviderListResponse;
import app.feature.listener.RequestStatus;
import app.waterbill.ui.VoucherView;

public final class ProviderListHandler implements io.reactivex.functions.Consumer {
    public final AccountSummaryPresenter owner;

    @Override
    public final void accept(Object obj) {
        AccountSummaryPresenter this$0 = this.owner;
        BaseResponse response = (BillerProviderListResponse) obj;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Example: success with results [A, B] shows A only; success with a null or empty list, or
        // any failed response, falls through to onMessage with the response message.
        if (response.isSuccess()) {
            Collection collection = (Collection) response.getResults();
            if (!(collection == null || collection.isEmpty())) {
                VoucherView voucherView = this$0.view;
                Object results = response.getResults();
                // This check cannot fail here, since the null and empty check above has already
                // passed.
                Intrinsics.checkNotNull(results);
                voucherView.showVoucherDetail((BillerProviderItem) ((List) results).get(0));
                return;
            }
        }
        this$0.view.onMessage(response.getMessage(), RequestStatus.PROVIDER_REQUEST);
    }

    public ProviderListHandler(AccountSummaryPresenter accountSummaryPresenter) {
        this.owner = accountSummaryPresenter;
    }
}

/*
 * Error callback for a DaldeRioPresenterImpl request. After null checks, the Throwable is passed
 * unchanged to the presenter's BillPaymentView.showError, with no RequestStatus tag, unlike the
 * ResponseListener handlers.
 */
package app.transfer.handler;

import app.billpayment.ui.BillPaymentView;

import kotlin.jvm.internal.Intrinsics;

public final class TransferErrorHandler implements io.reactivex.functions.Consumer {

    public final DaldeRioPresenterImpl view;

    public TransferErrorHandler(DaldeRioPresenterImpl daldeRioPresenterImpl) {
        this.view = daldeRioPresenterImpl;
    }

    @Override
    public final void accept(Object obj) {
        DaldeRioPresenterImpl daldeRioPresenterImpl = this.view;
        Throwable th = (Throwable) obj;
        Intrinsics.checkNotNullParameter(daldeRioPresenterImpl, "this$0");
        BillPaymentView billPaymentView = daldeRioPresenterImpl.view;
        Intrinsics.checkNotNullExpressionValue(th, "it");
        billPaymentView.showError(th);
    }
}

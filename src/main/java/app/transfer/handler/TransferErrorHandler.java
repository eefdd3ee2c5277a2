package app.transfer.handler;

import app.billpayment.ui.BillPaymentView;

import d.z.c.j_2;

/**
 * Errors on the multi-biller inquiry stream go to showError. Responses that arrive but failed are
 * handled by TransferResultHandler instead.
 */
public final class TransferErrorHandler implements p.c.p.e {

    public final DaldeRioPresenterImpl view;

    public TransferErrorHandler(DaldeRioPresenterImpl daldeRioPresenterImpl) {
        this.view = daldeRioPresenterImpl;
    }

    @Override
    public final void f(Object obj) {
        DaldeRioPresenterImpl daldeRioPresenterImpl = this.view;
        Throwable th = (Throwable) obj;
        j_2.f(daldeRioPresenterImpl, "this$0");
        BillPaymentView billPaymentView = daldeRioPresenterImpl.view;
        j_2.e(th, "it");
        billPaymentView.showError(th);
    }
}

/*
 * Runnable that dismisses the payment fragment's current dialog through its util helper, the same
 * helper PaymentNoInternetRunnable uses to show one.
 */
package app.ccpayment.form;

import app.api2.ViewBindingFragment;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentRefreshRunnable implements Runnable {

    public final PaymentCcFragment fragment;

    public PaymentRefreshRunnable(PaymentCcFragment paymentCcFragment) {
        this.fragment = paymentCcFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Only getUtil() is used, and it is reached through the ViewBindingFragment type.
        ViewBindingFragment viewBindingFragment = this.fragment;
        Intrinsics.checkNotNullParameter(viewBindingFragment, "this$0");
        viewBindingFragment.getUtil().dismissDialog();
    }
}

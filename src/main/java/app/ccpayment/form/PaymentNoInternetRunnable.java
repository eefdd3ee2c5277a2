/*
 * Runnable that shows the dismissible no-internet failure dialog for the credit-card payment
 * fragment, using the fragment's util helper, context and strings.
 */
package app.ccpayment.form;

import com.elvera.mbanking.R;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentNoInternetRunnable implements Runnable {

    public final PaymentCcFragment fragment;

    public PaymentNoInternetRunnable(PaymentCcFragment paymentCcFragment) {
        this.fragment = paymentCcFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        PaymentCcFragment paymentCcFragment = this.fragment;
        Intrinsics.checkNotNullParameter(paymentCcFragment, "this$0");
        // requireContext() throws IllegalStateException when the fragment is not attached at the
        // moment this runs.
        paymentCcFragment.getUtil().showDismissibleFailedDialog(paymentCcFragment.requireContext(), R.drawable.no_internet_ss, paymentCcFragment.getString(R.string.no_internet), paymentCcFragment.getString(R.string.koneksi_terputus));
    }
}

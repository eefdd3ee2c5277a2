/*
 * Runnable that shows a dismissible failure dialog over the credit-card payment form activity
 * through its preferenceHelper, with the no-internet image and two string resources as its texts.
 */
package app.ccpayment.form;

import com.elvera.mbanking.R;
import com.elvera.mbanking.view.ccpayment.CCPaymentFormActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CcPaymentNoInternetRunnable implements Runnable {

    public final CCPaymentFormActivity activity;

    public CcPaymentNoInternetRunnable(CCPaymentFormActivity cCPaymentFormActivity) {
        this.activity = cCPaymentFormActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CCPaymentFormActivity cCPaymentFormActivity = this.activity;
        Intrinsics.checkNotNullParameter(cCPaymentFormActivity, "this$0");
        // The same activity serves as the dialog's context and resolves both strings before the
        // helper is called.
        cCPaymentFormActivity.preferenceHelper.showDismissibleFailedDialog(cCPaymentFormActivity, R.drawable.no_internet_ss, cCPaymentFormActivity.getString(R.string.no_internet), cCPaymentFormActivity.getString(R.string.koneksi_terputus));
    }
}

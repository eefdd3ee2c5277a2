/*
 * Runnable that tells the payment form activity's preferenceHelper to dismiss its dialog. This is
 * the same helper that CcPaymentNoInternetRunnable uses to show its failure dialog.
 */
package app.ccpayment.form;

import com.elvera.mbanking.view.ccpayment.CCPaymentFormActivity;

import app.ui.callbacks.BaseShakeActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CcPaymentRefreshRunnable implements Runnable {

    public final CCPaymentFormActivity activity;

    public CcPaymentRefreshRunnable(CCPaymentFormActivity cCPaymentFormActivity) {
        this.activity = cCPaymentFormActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Only preferenceHelper is needed, and it is reached through the BaseShakeActivity type.
        BaseShakeActivity cCPaymentFormActivity = this.activity;
        Intrinsics.checkNotNullParameter(cCPaymentFormActivity, "this$0");
        cCPaymentFormActivity.preferenceHelper.dismissDialog();
    }
}

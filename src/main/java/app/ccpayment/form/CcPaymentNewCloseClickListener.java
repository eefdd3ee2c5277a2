/*
 * Click handler that closes the new credit-card payment form screen by finishing the activity it
 * was built with.
 */
package app.ccpayment.form;

import android.app.Activity;
import android.view.View;

import com.elvera.mbanking.view.ccpayment.CCPaymentFormNewActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CcPaymentNewCloseClickListener implements View.OnClickListener {

    public final CCPaymentFormNewActivity activity;

    public CcPaymentNewCloseClickListener(CCPaymentFormNewActivity cCPaymentFormNewActivity) {
        this.activity = cCPaymentFormNewActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Activity cCPaymentFormNewActivity = this.activity;
        Intrinsics.checkNotNullParameter(cCPaymentFormNewActivity, "this$0");
        // The clicked view plays no part; every click asks the system to close this activity.
        cCPaymentFormNewActivity.finish();
    }
}

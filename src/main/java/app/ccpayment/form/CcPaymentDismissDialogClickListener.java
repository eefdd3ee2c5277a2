/*
 * Click handler that closes the account dialog held by the credit-card payment form activity. The
 * dialog is looked up when the click happens, not when the listener is made.
 */
package app.ccpayment.form;

import android.app.AlertDialog;
import android.view.View;

import com.elvera.mbanking.view.ccpayment.CCPaymentFormActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CcPaymentDismissDialogClickListener implements View.OnClickListener {

    public final CCPaymentFormActivity activity;

    public CcPaymentDismissDialogClickListener(CCPaymentFormActivity cCPaymentFormActivity) {
        this.activity = cCPaymentFormActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CCPaymentFormActivity cCPaymentFormActivity = this.activity;
        Intrinsics.checkNotNullParameter(cCPaymentFormActivity, "this$0");
        AlertDialog alertDialog = cCPaymentFormActivity.getAccountDialog();
        // When the activity holds no dialog, the click does nothing.
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }
}

/*
 * Click handler that dismisses whatever dialog the payment fragment holds in its dialog field.
 */
package app.ccpayment.form;

import android.app.AlertDialog;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentDismissDialogClickListener implements View.OnClickListener {

    public final PaymentCcFragment fragment;

    public PaymentDismissDialogClickListener(PaymentCcFragment paymentCcFragment) {
        this.fragment = paymentCcFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PaymentCcFragment paymentCcFragment = this.fragment;
        Intrinsics.checkNotNullParameter(paymentCcFragment, "this$0");
        // The field is read at click time, so a dialog assigned after this listener was made is
        // still found. A null field makes the click a no-op.
        AlertDialog alertDialog = paymentCcFragment.dialog;
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }
}

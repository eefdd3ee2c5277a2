/*
 * Click handler that dismisses the account dialog held in the source-account fragment's
 * accountDialog field.
 */
package app.ccpayment.form;

import android.app.AlertDialog;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class TransferDismissDialogClickListener implements View.OnClickListener {

    public final CcSourceAccountFragment fragment;

    public TransferDismissDialogClickListener(CcSourceAccountFragment ccSourceAccountFragment) {
        this.fragment = ccSourceAccountFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CcSourceAccountFragment ccSourceAccountFragment = this.fragment;
        Intrinsics.checkNotNullParameter(ccSourceAccountFragment, "this$0");
        // The field is read when the click happens, so the current dialog is the one dismissed,
        // and a null field leaves the click without effect.
        AlertDialog alertDialog = ccSourceAccountFragment.accountDialog;
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }
}

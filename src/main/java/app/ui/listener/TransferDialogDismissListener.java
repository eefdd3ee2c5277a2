/*
 * Closes the transfer activity's dialog on click. The bank list tap listener closes the same
 * dialog after a bank is chosen.
 */
package app.ui.listener;

import android.view.View;

import com.elvera.mbanking.activity.TransferAntarBankActivity;

public final class TransferDialogDismissListener implements View.OnClickListener {
    public final TransferAntarBankActivity activity;

    public TransferDialogDismissListener(TransferAntarBankActivity act) {
        this.activity = act;
    }

    @Override
    public final void onClick(View it) {
        this.activity.dialog.dismiss();
    }
}

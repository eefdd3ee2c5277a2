/*
 * Click handler that dismisses the interbank transfer screen's dialog, the same dialog
 * BankListTouchListener closes after an account tap.
 */
package app.ui.listener;

import android.view.View;

import com.elvera.mbanking.activity.TransferAntarBankActivity;

public class TransferBankDismissListener implements View.OnClickListener {
    public final TransferAntarBankActivity activity;

    public TransferBankDismissListener(TransferAntarBankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.dialog.dismiss();
    }
}

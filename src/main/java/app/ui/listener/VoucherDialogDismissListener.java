/*
 * Click handler that dismisses the voucher detail activity's dialog, if one is set, and otherwise
 * does nothing. The field is read at click time, so it closes whichever dialog the activity holds
 * then.
 */
package app.ui.listener;

import android.view.View;

import com.elvera.mbanking.activity.VoucherDetailActivity;

public final class VoucherDialogDismissListener implements View.OnClickListener {

    public final VoucherDetailActivity activity;

    public VoucherDialogDismissListener(VoucherDetailActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onClick(View view) {
        VoucherDetailActivity activity = this.activity;
        if (activity.dialog != null) {
            activity.dialog.dismiss();
        }

    }
}

package app.zendevo.listeners;

import android.view.View;

import com.elvera.mbanking.customview.MNCNewEditText;
import com.elvera.mbanking.view.zendevo.BillVirtualAccountActivity;

public final class VirtualAccountDialogListener implements MNCNewEditText.EditTextClickCallback {

    public final BillVirtualAccountActivity activity;

    public VirtualAccountDialogListener(BillVirtualAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Tapping does nothing until sourceAccountDialog is set.
        if (activity.sourceAccountDialog != null) {
            // Shown through the activity's support fragment manager.
            activity.sourceAccountDialog.A6(activity.getSupportFragmentManager(),
                    activity.sourceAccountDialog == null ? null : activity.sourceAccountDialog.K);
        }
    }
}

/*
 * Opens the activity's source account dialog when the source field is tapped, first setting
 * initialized to true. Nothing opens if the dialog is null.
 */
package app.transfer.listener;

import android.view.View;

import com.elvera.mbanking.customview.MNCNewEditText;
import com.elvera.mbanking.view.transferNew.view.TransferRekSendiriFormActivity;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.DialogFragment;

public final class RekSendiriSourceListener implements MNCNewEditText.OnEditTextClickListener {
    public final TransferRekSendiriFormActivity activity;

    public RekSendiriSourceListener(TransferRekSendiriFormActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        TransferRekSendiriFormActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The flag is set even when the dialog is null and no sheet appears.
        // RekSendiriNextListener sets it back to false.
        activity.initialized = true;
        DialogFragment dialogFragment = activity.sourceAccountDialog;
        if (dialogFragment != null) {
            // The dialog's own tag is reused as the fragment tag, and it is read again from the
            // activity field.
            dialogFragment.show(activity.getSupportFragmentManager(), activity.sourceAccountDialog != null ? activity.sourceAccountDialog.getTag() : null);
        }
    }
}

/*
 * Shows the activity's sourceAccountDialog when the field is tapped, using the dialog's own tag as
 * the fragment tag. If no dialog has been set, the tap is ignored.
 */
package app.transfer.listener;

import android.view.View;

import com.elvera.mbanking.customview.MNCNewEditText;
import com.elvera.mbanking.view.transferNew.view.TransferRekMNCFormActivity;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.DialogFragment;

public final class ContactPickerOpenListener implements MNCNewEditText.OnEditTextClickListener {
    public final TransferRekMNCFormActivity activity;

    public ContactPickerOpenListener(TransferRekMNCFormActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        TransferRekMNCFormActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        DialogFragment dialogFragment = activity.sourceAccountDialog;
        if (dialogFragment != null) {
            // The tag is read from the activity field a second time, and a null field at that
            // point gives a null tag.
            dialogFragment.show(activity.getSupportFragmentManager(), activity.sourceAccountDialog != null ? activity.sourceAccountDialog.getTag() : null);
        }
    }
}

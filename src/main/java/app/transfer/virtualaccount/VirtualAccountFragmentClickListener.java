/*
 * On a click of the custom edit text, shows the activity's source account sheet through the
 * activity's support fragment manager.
 */
package app.transfer.virtualaccount;

import android.view.View;

import com.elvera.mbanking.customview.MNCNewEditText;
import com.elvera.mbanking.view.transferNew.view.virtualaccount.TransferVirtualAccountActivity;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;

/**
 * Shows the activity's sheet fragment when one is set.
 */
public final class VirtualAccountFragmentClickListener implements MNCNewEditText.OnEditTextClickListener {
    public final TransferVirtualAccountActivity activity;

    public VirtualAccountFragmentClickListener(TransferVirtualAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The field is read into a local, so the null check and the show call use the same
        // instance; the tag is read from the field again, and if that read finds null, the sheet
        // is shown with a null tag.
        DialogFragment sourceAccountSheet = activity.sourceAccountSheet;
        if (sourceAccountSheet != null) {
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            Fragment fragment = activity.sourceAccountSheet;
            sourceAccountSheet.show(supportFragmentManager, fragment != null ? fragment.getTag() : null);
        }
    }
}

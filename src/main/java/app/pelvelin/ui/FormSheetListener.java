/*
 * Shows the activity's source-account dialog when the field is clicked, reusing that dialog's own
 * tag.
 */
package app.pelvelin.ui;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.elvera.mbanking.customview.MNCNewEditText;
import com.elvera.mbanking.view.transferbifast.PelveLinFormActivity;

public final class FormSheetListener implements MNCNewEditText.OnEditTextClickListener {
    public final PelveLinFormActivity activity;

    @Override
    public final void onClick(View v) {
        DialogFragment dialog = activity.sourceAccountDialog;
        // While the activity has no dialog, the click does nothing.
        if (dialog != null) {
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            Fragment current = activity.sourceAccountDialog;
            // The tag comes from the dialog itself, so a dialog that has no tag yet is shown with
            // a null tag.
            dialog.show(supportFragmentManager, current != null ? current.getTag() : null);
        }
    }

    public FormSheetListener(PelveLinFormActivity activity) {
        this.activity = activity;
    }
}

/*
 * Shows the change form's account picker dialog when the account field is tapped, using the
 * dialog's own tag. If no dialog has been created yet, the tap is ignored.
 */
package app.debit.card.listeners;

import android.view.View;

import com.elvera.mbanking.customview.MNCNewEditText.EditTextClickCallback;
import com.elvera.mbanking.mvvm.presentation.debit.view.DebitCardChangeFormActivity;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public final class ShowDialogListener implements EditTextClickCallback {
    public final DebitCardChangeFormActivity activity;

    public ShowDialogListener(DebitCardChangeFormActivity debitCardChangeFormActivity) {
        this.activity = debitCardChangeFormActivity;
    }

    @Override
    public final void onClick(View view) {
        DebitCardChangeFormActivity debitCardChangeFormActivity = this.activity;
        Intrinsics.checkNotNullParameter(debitCardChangeFormActivity, "this$0");
        DialogFragment accountPickerDialog = debitCardChangeFormActivity.accountPickerDialog;
        // The null check guards only this local copy; the tag lookup reads the field again and
        // checks it separately.
        if (accountPickerDialog != null) {
            FragmentManager supportFragmentManager = debitCardChangeFormActivity.getSupportFragmentManager();
            Fragment fragment = debitCardChangeFormActivity.accountPickerDialog;
            // Falls back to a null tag if the field is null on the second read.
            accountPickerDialog.show(supportFragmentManager, fragment != null ? fragment.getTag() : null);
        }
    }
}

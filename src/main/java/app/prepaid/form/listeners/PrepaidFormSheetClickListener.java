/*
 * Handles a click on the prepaid form's account field by opening the account sheet that the
 * activity keeps in accountSelectionDialog, through its support fragment manager.
 */
package app.prepaid.form.listeners;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.elvera.mbanking.customview.MNCNewEditText;
import com.elvera.mbanking.mvvm.presentation.prepaid.view.PrepaidFormActivity;

import app.ui.sheet.BaseSheetFragment;
import app.ui.sheet.SourceAccountSheet2;

public final class PrepaidFormSheetClickListener implements MNCNewEditText.EditTextClickCallback {
    public final PrepaidFormActivity activity;

    public PrepaidFormSheetClickListener(PrepaidFormActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        PrepaidFormActivity formActivity = activity;
        BaseSheetFragment<?, ?> selectionDialog = formActivity.accountSelectionDialog;
        // If accountSelectionDialog is still null the click is ignored; the shown sheet is cast to
        // SourceAccountSheet2, so a stored sheet of another type would throw.
        if (selectionDialog != null) {
            FragmentManager supportFragmentManager = formActivity.getSupportFragmentManager();
            SourceAccountSheet2 sheet = (SourceAccountSheet2) selectionDialog.show(supportFragmentManager);
        }
    }
}

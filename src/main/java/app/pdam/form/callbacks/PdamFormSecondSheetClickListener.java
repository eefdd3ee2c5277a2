/*
 * Handles a click on a form field by opening the search sheet that the activity keeps in
 * pdamSearchDialog, through the activity's support fragment manager.
 */
package app.pdam.form.callbacks;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.elvera.mbanking.customview.MNCNewEditText;
import com.elvera.mbanking.mvvm.presentation.postpaid.pdam.view.PdamFormActivity;

import app.debit.detail.holder.BankSearchSheet;
import app.ui.sheet.BaseSheetFragment;

public final class PdamFormSecondSheetClickListener implements MNCNewEditText.EditTextClickCallback {
    public final PdamFormActivity activity;

    public PdamFormSecondSheetClickListener(PdamFormActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        PdamFormActivity formActivity = activity;
        BaseSheetFragment<?, ?> searchDialog = formActivity.pdamSearchDialog;
        // A null pdamSearchDialog turns the click into a no-op; the shown sheet is cast to
        // BankSearchSheet, so the stored sheet has to be of that type or the cast throws.
        if (searchDialog != null) {
            FragmentManager supportFragmentManager = formActivity.getSupportFragmentManager();
            BankSearchSheet sheet = (BankSearchSheet) searchDialog.show(supportFragmentManager);
        }
    }
}

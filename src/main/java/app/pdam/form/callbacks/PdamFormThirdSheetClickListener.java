/*
 * Handles a click on a form field by opening the search sheet held in the activity's sourceDialog,
 * through its support fragment manager.
 */
package app.pdam.form.callbacks;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.elvera.mbanking.customview.MNCNewEditText;
import com.elvera.mbanking.mvvm.presentation.postpaid.pdam.view.PdamFormActivity;

import app.debit.detail.holder.BankSearchSheet;
import app.ui.sheet.BaseSheetFragment;

public final class PdamFormThirdSheetClickListener implements MNCNewEditText.EditTextClickCallback {
    public final PdamFormActivity activity;

    public PdamFormThirdSheetClickListener(PdamFormActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        PdamFormActivity formActivity = activity;
        BaseSheetFragment<?, ?> dialog = formActivity.sourceDialog;
        // When sourceDialog is null the click does nothing; the shown result is cast to
        // BankSearchSheet, so a sheet of another type would throw ClassCastException here.
        if (dialog != null) {
            FragmentManager supportFragmentManager = formActivity.getSupportFragmentManager();
            BankSearchSheet sheet = (BankSearchSheet) dialog.show(supportFragmentManager);
        }
    }
}

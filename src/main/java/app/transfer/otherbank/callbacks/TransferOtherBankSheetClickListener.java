/*
 * Handles a click on the source-account field by opening the account picker that the activity
 * keeps in sourceAccountPicker, through its support fragment manager.
 */
package app.transfer.otherbank.callbacks;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.elvera.mbanking.customview.MNCNewEditText;
import com.elvera.mbanking.mvvm.presentation.transferOtherBank.view.TransferOtherBankFormActivity;

import app.ui.sheet.BaseSheetFragment;
import app.ui.sheet.SourceAccountSheet2;

public final class TransferOtherBankSheetClickListener implements MNCNewEditText.EditTextClickCallback {
    public final TransferOtherBankFormActivity activity;

    public TransferOtherBankSheetClickListener(TransferOtherBankFormActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        TransferOtherBankFormActivity formActivity = activity;
        BaseSheetFragment<?, ?> accountPicker = formActivity.sourceAccountPicker;
        // When sourceAccountPicker is null the click does nothing; the shown sheet is cast to
        // SourceAccountSheet2, so a picker of another type would throw.
        if (accountPicker != null) {
            FragmentManager supportFragmentManager = formActivity.getSupportFragmentManager();
            SourceAccountSheet2 sheet = (SourceAccountSheet2) accountPicker.show(supportFragmentManager);
        }
    }
}

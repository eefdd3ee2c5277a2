/*
 * Opens the beneficiary-bank sheet that the activity holds when the field is clicked.
 */
package app.pelvelin.ui;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.elvera.mbanking.customview.MNCNewEditText;
import com.elvera.mbanking.view.transferbifast.PelveLinFormActivity;

import app.ui.sheet.BaseSheetFragment;

public final class BeneficiaryBankSheetListener implements MNCNewEditText.OnEditTextClickListener {
    public final PelveLinFormActivity activity;

    @Override
    public final void onClick(View view) {
        BaseSheetFragment<?, ?> dialog = activity.beneficiaryBankDialog;
        // The dialog is read from the activity on each click; while it is null, the click does
        // nothing.
        if (dialog != null) {
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            // BaseSheetFragment's own show takes just the fragment manager, with no tag.
            dialog.show(supportFragmentManager);
        }
    }

    public BeneficiaryBankSheetListener(PelveLinFormActivity activity) {
        this.activity = activity;
    }
}

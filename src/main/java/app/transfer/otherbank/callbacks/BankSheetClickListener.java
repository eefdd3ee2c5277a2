/*
 * Shows the activity's bank list sheet when the bank field of the other-bank transfer form is
 * clicked. The sheet comes from the activity and is shown on its support FragmentManager.
 */
package app.transfer.otherbank.callbacks;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.elvera.mbanking.customview.MNCNewEditText;
import com.elvera.mbanking.mvvm.presentation.transferOtherBank.view.TransferOtherBankFormActivity;

import app.ui.sheet.BankListSheet;
import kotlin.jvm.internal.Intrinsics;

public final class BankSheetClickListener implements MNCNewEditText.EditTextClickCallback {
    public final TransferOtherBankFormActivity activity;

    public BankSheetClickListener(TransferOtherBankFormActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        TransferOtherBankFormActivity activity = this.activity;

        Intrinsics.checkNotNullParameter(activity, "this$0");

        // getBankSheet may return null, and in that case the click is ignored and nothing is
        // shown.
        BankListSheet sheet = activity.getBankSheet();

        if (sheet != null) {
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            // The FragmentManager is null-checked before show is called with it.
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
            sheet.show(supportFragmentManager);
        }
    }
}

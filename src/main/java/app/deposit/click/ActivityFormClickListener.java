/*
 * Click handler for a field on the deposit form. It shows the activity's maturityPicker sheet
 * through the support fragment manager, which opens the due-date choice.
 */
package app.deposit.click;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.elvera.mbanking.customview.MNCNewEditText;
import com.elvera.mbanking.view.deposito.DepositoFormInputActivity;

import app.ui.sheet.BaseSheetFragment;
import app.ui.sheet.DepositDueDateSheet;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityFormClickListener implements MNCNewEditText.OnEditTextClickListener {
    public final DepositoFormInputActivity activity;

    public ActivityFormClickListener(DepositoFormInputActivity depositoFormInputActivity) {
        this.activity = depositoFormInputActivity;
    }

    @Override
    public final void onClick(View view) {
        DepositoFormInputActivity depositoFormInputActivity = this.activity;
        Intrinsics.checkNotNullParameter(depositoFormInputActivity, "this$0");
        BaseSheetFragment baseSheetFragment = depositoFormInputActivity.maturityPicker;
        // A null maturityPicker makes the click do nothing.
        if (baseSheetFragment != null) {
            FragmentManager supportFragmentManager = depositoFormInputActivity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
            // The value returned by show is cast to DepositDueDateSheet, so maturityPicker must be
            // that type or the cast throws ClassCastException.
            DepositDueDateSheet depositDueDateSheet = (DepositDueDateSheet) baseSheetFragment.show(supportFragmentManager);
        }
    }
}

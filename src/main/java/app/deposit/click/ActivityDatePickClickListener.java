/*
 * Click handler for a field on the deposit form. It opens the activity's source-account sheet
 * through the support fragment manager, under the tag the sheet supplies.
 */
package app.deposit.click;

import android.view.View;

import com.elvera.mbanking.customview.MNCNewEditText;
import com.elvera.mbanking.view.deposito.DepositoFormInputActivity;

import app.ui.sheet.SourceAccountSheet2;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityDatePickClickListener implements MNCNewEditText.OnEditTextClickListener {
    public final DepositoFormInputActivity activity;

    public ActivityDatePickClickListener(DepositoFormInputActivity depositoFormInputActivity) {
        this.activity = depositoFormInputActivity;
    }

    @Override
    public final void onClick(View view) {
        DepositoFormInputActivity depositoFormInputActivity = this.activity;
        Intrinsics.checkNotNullParameter(depositoFormInputActivity, "this$0");
        SourceAccountSheet2 sourceAccountSheet2 = depositoFormInputActivity.sourceAccountDialog;
        // When the activity's sourceAccountDialog field is null, the click is silently ignored.
        if (sourceAccountSheet2 != null) {
            sourceAccountSheet2.show(depositoFormInputActivity.getSupportFragmentManager(), sourceAccountSheet2.getSheetTag());
        }
    }
}

/*
 * When a row gains focus, stores the chosen account number on the sheet at once, then after a 300
 * ms delay on the main thread hands off to DataDeliverRunnable, which dismisses the sheet and
 * reports the account.
 */
package app.ui.sheet;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.model.AccountDetail;

import kotlin.jvm.internal.Intrinsics;

public final class AccountFocusListener implements View.OnFocusChangeListener {

    public final SourceAccountSheet owner;
    public final AccountDetail data;

    public AccountFocusListener(SourceAccountSheet owner, AccountDetail data) {
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        SourceAccountSheet owner = this.owner;
        AccountDetail data = this.data;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(data, "$data");
        // Losing focus does nothing; only gaining focus selects an account.
        if (hasFocus) {
            String accNo = data.getAccNo();
            Intrinsics.checkNotNullExpressionValue(accNo, "data.acc_no");
            owner.setAccNo(accNo);
            // Nothing here cancels the posted runnable, so moving focus away within the 300 ms
            // does not stop delivery.
            new Handler(Looper.getMainLooper()).postDelayed(new DataDeliverRunnable(owner, data), 300L);
        }
    }
}

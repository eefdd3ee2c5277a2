/*
 * Click listener that closes the e-wallet top-up screen by calling finish on the held activity,
 * ending it so the previous screen on the back stack returns.
 */
package app.ewallet.topup;

import android.app.Activity;
import android.view.View;

import com.elvera.mbanking.view.ewallet.GeneralEWalletTopUpActivity;

import kotlin.jvm.internal.Intrinsics;

public final class EWalletCloseClickListener implements View.OnClickListener {

    public final GeneralEWalletTopUpActivity activity;

    public EWalletCloseClickListener(GeneralEWalletTopUpActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final void onClick(View view) {
        GeneralEWalletTopUpActivity activity2 = this.activity;
        Intrinsics.checkNotNullParameter(activity2, "this$0");
        Activity activity3 = activity2;
        activity3.finish();
    }
}

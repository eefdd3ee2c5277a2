/*
 * Click listener that clears the stored phone number by passing an empty string to the activity's
 * setPhoneNumber, which decides how the screen reacts.
 */
package app.ewallet.topup;

import android.view.View;

import com.elvera.mbanking.view.ewallet.GeneralEWalletTopUpActivity;

import kotlin.jvm.internal.Intrinsics;

public final class EWalletClearNumberClickListener implements View.OnClickListener {

    public final GeneralEWalletTopUpActivity activity;

    public EWalletClearNumberClickListener(GeneralEWalletTopUpActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final void onClick(View view) {
        GeneralEWalletTopUpActivity activity2 = this.activity;
        Intrinsics.checkNotNullParameter(activity2, "this$0");
        activity2.setPhoneNumber("");
    }
}

/*
 * Click handler that closes the transfer confirmation screen by calling finish on the activity
 * captured at construction.
 */
package app.ralnefen.view;

import android.view.View;

import com.elvera.mbanking.view.ralnefen.view.RALNEFENTransferConfirmationActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CloseActivityListener implements View.OnClickListener {
    public final RALNEFENTransferConfirmationActivity activity;

    public CloseActivityListener(RALNEFENTransferConfirmationActivity ralneFenTransferConfirmationActivity) {
        this.activity = ralneFenTransferConfirmationActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RALNEFENTransferConfirmationActivity ralneFenTransferConfirmationActivity = this.activity;
        // The null check throws straight away if the listener was built with a null activity,
        // before finish is reached.
        Intrinsics.checkNotNullParameter(ralneFenTransferConfirmationActivity, "this$0");
        ralneFenTransferConfirmationActivity.finish();
    }
}

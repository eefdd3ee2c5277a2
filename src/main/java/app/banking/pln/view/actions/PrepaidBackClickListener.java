/*
 * A click handler that closes the PLNPrepaidActivity it holds by calling finish on it.
 */
package app.banking.pln.view.actions;

import android.app.Activity;
import android.view.View;

import com.elvera.mbanking.view.pln.PLNPrepaidActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PrepaidBackClickListener implements View.OnClickListener {

    public final PLNPrepaidActivity activity;

    @Override
    public final void onClick(View view) {
        Activity pLNPrepaidActivity = this.activity;
        // Throws NullPointerException if the listener was built with a null activity, and then
        // finish is not called.
        Intrinsics.checkNotNullParameter(pLNPrepaidActivity, "this$0");
        pLNPrepaidActivity.finish();
    }

    public PrepaidBackClickListener(PLNPrepaidActivity activity) {
        this.activity = activity;
    }
}

/*
 * Click listener that closes InstallmentHistoryActivity by calling finish on it, removing that
 * screen from the task.
 */
package app.installment.history;

import android.app.Activity;
import android.view.View;

import com.elvera.mbanking.view.installment.history.InstallmentHistoryActivity;

import kotlin.jvm.internal.Intrinsics;

public final class InstallmentHistoryCloseListener implements View.OnClickListener {

    public final InstallmentHistoryActivity activity;
    public InstallmentHistoryCloseListener(InstallmentHistoryActivity activity) {

        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Held as the Activity base type, since only finish is used.
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }
}

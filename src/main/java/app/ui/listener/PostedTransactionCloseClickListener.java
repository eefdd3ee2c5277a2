/*
 * Closes the posted transaction detail screen on click by finishing the activity, which returns
 * the user to the screen beneath it.
 */
package app.ui.listener;

import android.view.View;

import com.elvera.mbanking.activity.PostedTransactionDetailActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PostedTransactionCloseClickListener implements View.OnClickListener {
    public final PostedTransactionDetailActivity activity;

    public PostedTransactionCloseClickListener(PostedTransactionDetailActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        PostedTransactionDetailActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }
}

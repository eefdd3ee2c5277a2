/*
 * On click, reloads the request-money list for the activity's currentPage and selectedStatusIds
 * with the tag "From Intent", the same tag FromStatusConsumer checks for.
 */
package app.requestmoney.listener;

import android.view.View;

import com.elvera.mbanking.view.requestmoney.view.ui.RequestMoneyActivity;

import kotlin.jvm.internal.Intrinsics;

public final class FromIntentClickListener implements View.OnClickListener {
    public final RequestMoneyActivity activity;

    public FromIntentClickListener(RequestMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        RequestMoneyActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Passing currentPage and the current filters reloads the same page rather than
        // restarting.
        activity.loadRequestMoney(activity.currentPage, activity.selectedStatusIds, "From Intent");
    }
}

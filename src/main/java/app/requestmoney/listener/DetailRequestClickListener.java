/*
 * Opens RequestMoneyDetailRequestActivity from RequestMoneyActivity with an explicit intent that
 * carries no extras.
 */
package app.requestmoney.listener;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.elvera.mbanking.view.requestmoney.view.ui.RequestMoneyActivity;
import com.elvera.mbanking.view.requestmoney.view.ui.RequestMoneyDetailRequestActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DetailRequestClickListener implements View.OnClickListener {
    public final RequestMoneyActivity activity;

    public DetailRequestClickListener(RequestMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intent intent = new Intent(activity, RequestMoneyDetailRequestActivity.class);
        // The calling activity is not finished here, so it stays underneath the new screen.
        activity.startActivity(intent);
    }
}

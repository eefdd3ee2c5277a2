/*
 * Returns from the top-up detail to the home screen by starting HomeActivity and then calling
 * finishAffinity.
 */
package app.ui.listener;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.elvera.mbanking.activity.TopupDetailActivity;
import com.elvera.mbanking.view.dashboard.HomeActivity;

import kotlin.jvm.internal.Intrinsics;

public final class TopupHomeClickListener implements View.OnClickListener {
    public final TopupDetailActivity activity;

    public TopupHomeClickListener(TopupDetailActivity act) {
        this.activity = act;
    }

    @Override
    public final void onClick(View it) {
        Activity act = this.activity;
        Intrinsics.checkNotNullParameter(act, "this$0");
        act.startActivity(new Intent(act.getApplication(), HomeActivity.class));
        // finishAffinity closes this activity and every activity below it in the task with the
        // same affinity, so pressing back from home does not land here.
        act.finishAffinity();
    }
}

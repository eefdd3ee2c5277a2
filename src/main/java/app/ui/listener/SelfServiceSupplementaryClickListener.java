/*
 * Opens EvraVioV2Activity on each click, using the self-service screen as the launching context.
 * The clicked view itself is ignored.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.elvera.mbanking.activity.SelfService2Activity;
import com.elvera.mbanking.view.evraVio.EvraVioV2Activity;

import kotlin.jvm.internal.Intrinsics;

public final class SelfServiceSupplementaryClickListener implements View.OnClickListener {
    public final SelfService2Activity activity;

    public SelfServiceSupplementaryClickListener(SelfService2Activity selfService2Activity) {
        this.activity = selfService2Activity;
    }

    @Override
    public final void onClick(View view) {
        SelfService2Activity selfService2Activity = this.activity;
        // Both checks test the same stored activity, so a null activity fails at the first check,
        // before any launch.
        Intrinsics.checkNotNullParameter(selfService2Activity, "this$0");
        Intrinsics.checkNotNullParameter(selfService2Activity, "context");
        selfService2Activity.startActivity(new Intent(selfService2Activity, EvraVioV2Activity.class));
    }
}

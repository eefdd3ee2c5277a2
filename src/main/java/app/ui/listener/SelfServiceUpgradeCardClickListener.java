/*
 * Opens UpgradeCardV2Activity on each click, with the self-service screen as the launching
 * context. The clicked view is not used.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.elvera.mbanking.activity.SelfService2Activity;
import com.elvera.mbanking.view.upgradeCard.UpgradeCardV2Activity;

import kotlin.jvm.internal.Intrinsics;

public final class SelfServiceUpgradeCardClickListener implements View.OnClickListener {
    public final SelfService2Activity activity;

    public SelfServiceUpgradeCardClickListener(SelfService2Activity selfService2Activity) {
        this.activity = selfService2Activity;
    }

    @Override
    public final void onClick(View view) {
        SelfService2Activity selfService2Activity = this.activity;
        // Both checks test the same stored activity, so a null activity fails at the first one and
        // nothing is started.
        Intrinsics.checkNotNullParameter(selfService2Activity, "this$0");
        Intrinsics.checkNotNullParameter(selfService2Activity, "context");
        selfService2Activity.startActivity(new Intent(selfService2Activity, UpgradeCardV2Activity.class));
    }
}

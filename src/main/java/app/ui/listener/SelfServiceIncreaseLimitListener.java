/*
 * Click handler on the SelfService2Activity screen that opens IncreaseCreditLimitV2Activity with a
 * plain explicit intent that carries no extras.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.elvera.mbanking.activity.SelfService2Activity;
import com.elvera.mbanking.view.increaseCreditLimit.IncreaseCreditLimitV2Activity;

public final class SelfServiceIncreaseLimitListener implements View.OnClickListener {
    public final SelfService2Activity activity;

    public SelfServiceIncreaseLimitListener(SelfService2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity, IncreaseCreditLimitV2Activity.class));
    }
}

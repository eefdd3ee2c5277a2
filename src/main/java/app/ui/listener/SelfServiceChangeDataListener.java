/*
 * Click handler on the SelfService2Activity screen that opens ChangePersonalDataActivity with a
 * plain explicit intent that carries no extras.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.elvera.mbanking.activity.SelfService2Activity;
import com.elvera.mbanking.view.changePersonalData.ChangePersonalDataActivity;

public final class SelfServiceChangeDataListener implements View.OnClickListener {
    public final SelfService2Activity activity;

    public SelfServiceChangeDataListener(SelfService2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity, ChangePersonalDataActivity.class));
    }
}

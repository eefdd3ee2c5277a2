/*
 * Icon click handler for ZendeVoActivity. It builds an Intent to VAFormNewActivity through
 * AppUtils.createTopupIntent, adds the activity's current favoriteNumber under
 * "extra_data_from_favorite", and starts the form.
 */
package app.zendevo.listeners;

import android.content.Intent;
import android.view.View;

import com.elvera.mbanking.activity.VAFormNewActivity;
import com.elvera.mbanking.customview.MNCIconText;
import com.elvera.mbanking.view.zendevo.ZendeVoActivity;

public final class OpenVaFormClickListener implements MNCIconText.IconClickListener {
    public final ZendeVoActivity zendeVoActivity;

    @Override
    public final void onIconClicked(View view) {
        ZendeVoActivity zendeVoActivity = this.zendeVoActivity;
        // Intent to the VA form, flagged with "flag_mnc" = "mnc_lif"
        Intent createTopupIntent = app.util.AppUtils.createTopupIntent(zendeVoActivity, "this$0", zendeVoActivity, VAFormNewActivity.class, "flag_mnc", "mnc_lif");
        // The number is read when the icon is clicked, so it reflects the activity's current value
        // rather than the value at construction.
        String favoriteNumber = zendeVoActivity.favoriteNumber;
        createTopupIntent.putExtra("extra_data_from_favorite", favoriteNumber);
        zendeVoActivity.startActivity(createTopupIntent);
    }

    public OpenVaFormClickListener(ZendeVoActivity zendeVoActivity) {
        this.zendeVoActivity = zendeVoActivity;
    }
}

/*
 * Opens the home screen and calls finishAffinity, which finishes this activity and the ones
 * beneath it that share its affinity, so Back does not return here.
 */
package app.alnonor.listeners;

import android.content.Intent;
import android.view.View;

import com.elvera.mbanking.view.dashboard.HomeActivity;
import com.elvera.mbanking.view.alnonor.AlnoNorActivity;

public final class HomeClickListener implements View.OnClickListener {
    private final AlnoNorActivity activity;

    public HomeClickListener(AlnoNorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity.getApplication(), HomeActivity.class));
        activity.finishAffinity();
    }
}

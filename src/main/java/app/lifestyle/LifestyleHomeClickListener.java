/*
 * Toolbar start-icon handler on the lifestyle screen that returns the user to HomeActivity. It
 * starts home first, then calls finishAffinity to close this activity and those below it in its
 * task, so back does not reopen the lifestyle screens.
 */
package app.lifestyle;

import android.content.Intent;
import android.view.View;

import com.elvera.mbanking.customview.MNCNewToolbar;
import com.elvera.mbanking.view.dashboard.HomeActivity;
import com.elvera.mbanking.view.lifestyle.LifestyleActivity;

public final class LifestyleHomeClickListener implements MNCNewToolbar.DrawableStartClickListener {

    public final LifestyleActivity activity;

    public LifestyleHomeClickListener(LifestyleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDrawableClicked(View view) {
        activity.startActivity(new Intent(activity, HomeActivity.class));
        activity.finishAffinity();
    }
}

/*
 * Posted by LanguageRefreshTask 300 ms after it shows the loading dialog. It dismisses that
 * dialog, opens HomeActivity, then finishes this activity and the ones beneath it in its task, so
 * back does not return to them.
 */
package app.changelanguage.tasks;

import android.content.Intent;

import com.elvera.mbanking.view.changeLanguage.ChangeLanguageActivity;
import com.elvera.mbanking.view.dashboard.HomeActivity;

public final class HomeNavigationTask implements Runnable {

    public final ChangeLanguageActivity activity;

    public HomeNavigationTask(ChangeLanguageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.getTools().dismissDialog();
        activity.startActivity(new Intent(activity, HomeActivity.class));
        activity.finishAffinity();
    }
}

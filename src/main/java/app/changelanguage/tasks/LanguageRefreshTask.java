package app.changelanguage.tasks;

import android.os.Handler;
import android.os.Looper;

import com.elvera.mbanking.view.changeLanguage.ChangeLanguageActivity;

public final class LanguageRefreshTask implements Runnable {

    public final ChangeLanguageActivity activity;

    public LanguageRefreshTask(ChangeLanguageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Show the loading dialog, then move to the home screen after a short delay
        activity.getTools().showLoadingDialog(activity);
        // The 300 ms delay gives the loading dialog time to show before the home screen replaces
        // this activity.
        new Handler(Looper.getMainLooper()).postDelayed(new HomeNavigationTask(activity), 300L);
    }
}

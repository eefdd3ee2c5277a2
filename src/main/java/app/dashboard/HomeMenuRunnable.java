package app.dashboard;

import app.ui.binding.MainDrawerBinding2;
import app.ui.listener.BaseViewBindingActivity;

import com.elvera.mbanking.R;
import com.elvera.mbanking.view.dashboard.HomeActivity;

/**
 * Only marks the home item as checked in the bottom nav. It switches no fragment.
 */
public final class HomeMenuRunnable implements Runnable {
    public final HomeActivity activity;

    public HomeMenuRunnable(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public final void run() {
        BaseViewBindingActivity activity = this.activity;
        ((MainDrawerBinding2) activity.getBinding()).bottomNav.getMenu().findItem(R.id.nav_home).setChecked(true);
    }
}

/*
 * When run, marks the nav_home item in HomeActivity's bottom navigation menu as checked, reaching
 * the menu through the activity's view binding.
 */
package app.dashboard;

import com.elvera.mbanking.databinding.ActivityHomeBinding;
import app.ui.listener.BaseViewBindingActivity;

import com.elvera.mbanking.R;
import com.elvera.mbanking.view.dashboard.HomeActivity;

public final class HomeMenuRunnable implements Runnable {
    public final HomeActivity activity;

    public HomeMenuRunnable(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public final void run() {
        // getBinding() is declared on the base class, so its result is cast to ActivityHomeBinding
        // to reach the nav view.
        BaseViewBindingActivity activity = this.activity;
        ((ActivityHomeBinding) activity.getBinding()).nav.getMenu().findItem(R.id.nav_home).setChecked(true);
    }
}

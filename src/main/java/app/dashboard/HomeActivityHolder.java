package app.dashboard;

import com.elvera.mbanking.view.dashboard.HomeActivity;

/**
 * Keeps a reference to the activity. It declares no methods itself.
 */
public final class HomeActivityHolder implements com.google.android.material.navigation.NavigationBarView.OnItemSelectedListener {
    public final HomeActivity activity;

    public HomeActivityHolder(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }
}

package app.dashboard;

import com.elvera.mbanking.view.dashboard.HomeActivity;

/**
 * Keeps a reference to the activity. It declares no methods itself.
 */
public final class HomeActivityHolder implements m.g.a.c.t.e.c {
    public final HomeActivity activity;

    public HomeActivityHolder(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }
}

/*
 * Handles bottom navigation selections for HomeActivity by passing each one to a new
 * NavItemSelectedListener built on the same activity.
 */
package app.dashboard;

import com.elvera.mbanking.view.dashboard.HomeActivity;

public final class HomeActivityHolder implements com.google.android.material.navigation.NavigationBarView.OnItemSelectedListener {
    public final HomeActivity activity;

    public HomeActivityHolder(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    /** A bottom navigation item opens its tab, as {@link NavItemSelectedListener} does. */
    @Override
    public boolean onNavigationItemSelected(@androidx.annotation.NonNull android.view.MenuItem item) {
        // The boolean returned tells the navigation view whether to show the item as selected.
        return new NavItemSelectedListener(activity).onNavigationItemSelected(item);
    }
}

/*
 * Shows the event list's recycler view and hides its empty-state layout, used when there are
 * events to display.
 */
package app.ui.listener;

import android.view.View;

import com.elvera.mbanking.activity.EventListActivity;

public class EventListHideRunnable implements Runnable {

    public final EventListActivity activity;

    public EventListHideRunnable(EventListActivity appContext) {
        this.activity = appContext;
    }

    @Override
    public void run() {
        // Both views are switched together so exactly one of list and empty state is visible.
        activity.recyclerView.setVisibility(View.VISIBLE);
        activity.emptyLayout.setVisibility(View.GONE);
    }
}

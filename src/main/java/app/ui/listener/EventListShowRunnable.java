/*
 * Hides the event list's recycler view and shows its empty-state layout, used when there are no
 * events to display.
 */
package app.ui.listener;

import android.view.View;

import com.elvera.mbanking.activity.EventListActivity;

public class EventListShowRunnable implements Runnable {

    public final EventListActivity activity;

    public EventListShowRunnable(EventListActivity appContext) {
        this.activity = appContext;
    }

    @Override
    public void run() {
        // Both views are switched together so the empty state never overlaps a stale list.
        activity.recyclerView.setVisibility(View.GONE);
        activity.emptyLayout.setVisibility(View.VISIBLE);
    }
}

/*
 * Back-button click handler for the event list screen: it resets the presenter held by the
 * activity and then closes that activity.
 */
package app.eventlist.listener;

import android.view.View;

import com.elvera.mbanking.view.eventlist.NewEventListActivity;

public final class EventListBackClickListener implements View.OnClickListener {
    /**
     * Activity whose presenter is cleared and which is finished on each click.
     */
    public final NewEventListActivity activity;

    public EventListBackClickListener(NewEventListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Clears the presenter's loaded events before the activity finishes.
        EventListPresenter eventListPresenter = activity.presenter;
        eventListPresenter.clear();
        activity.finish();
    }
}

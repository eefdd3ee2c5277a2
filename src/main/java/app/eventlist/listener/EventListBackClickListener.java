package app.eventlist.listener;

import android.view.View;

import com.elvera.mbanking.view.eventlist.NewEventListActivity;

public final class EventListBackClickListener implements View.OnClickListener {
    public final NewEventListActivity activity;

    public EventListBackClickListener(NewEventListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Detaches the presenter before the activity finishes, so a closing screen is no longer
        // attached to it.
        EventListPresenter eventListPresenter = activity.eventListPresenter;
        eventListPresenter.detachView();
        activity.finish();
    }
}

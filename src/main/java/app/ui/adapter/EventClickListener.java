/*
 * Opens EventDetailActivity from the tapped view's context, passing the event's title and image
 * URL under the extras title and pathimage; only the event is kept from the constructor.
 */
package app.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.elvera.mbanking.activity.EventDetailActivity;

import event.EventModel;

public class EventClickListener implements View.OnClickListener {

    public final EventModel event;

    public EventClickListener(PromoAdapter adapter, EventModel event) {
        this.event = event;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(v.getContext(), EventDetailActivity.class);
        i.putExtra("title", event.getEventTitle());
        i.putExtra("pathimage", event.getEventImgUrl());
        v.getContext().startActivity(i);
    }
}

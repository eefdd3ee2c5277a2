/*
 * Opens DetailLocationActivity from the tapped view's context with the location's latitude,
 * longitude, name and address as extras; the adapter argument is not kept, only the location.
 */
package app.ui.adapter;

import android.content.Intent;
import android.view.View;

import app.model.AtmLocation;

import com.elvera.mbanking.activity.DetailLocationActivity;

public class LocationClickListener implements View.OnClickListener {

    public final AtmLocation location;

    public LocationClickListener(LocationAdapter locationAdapter, AtmLocation location) {
        this.location = location;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(v.getContext(), DetailLocationActivity.class);
        intent.putExtra("latitude", location.latitude);
        intent.putExtra("longitude", location.longitude);
        intent.putExtra("name", location.name);
        intent.putExtra("address", location.address);
        v.getContext().startActivity(intent);
    }
}

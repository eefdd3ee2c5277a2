/*
 * Handles the ATM location reply for LocationAtmActivity. The reply is decrypted, and each entry
 * of "results" becomes a map marker on googleMap and an AtmLocation appended to atmItems. The list
 * is then bound to a new LocationAdapter. locationIndexMap links each marker id to its entry
 * index, so a marker can be matched to its list row. An HTTP error goes to handleErrorCodeSimple,
 * and a failure with code 0 posts LocationAtmRefreshRunnable to the UI thread instead.
 */
package app.ui.listener;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.elvera.mbanking.R;
import com.elvera.mbanking.activity.LocationAtmActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.model.AtmLocation;
import app.ui.adapter.LocationAdapter;
import app.util3.AppHelper;

public class AtmLocationResponseListener implements com.androidnetworking.interfaces.JSONObjectRequestListener {

    public final LocationAtmActivity activity;

    public AtmLocationResponseListener(LocationAtmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(com.androidnetworking.error.ANError anError) {

        // A non-zero code is an HTTP status from the server and is reported. Code 0 is only
        // recorded, and then the refresh runnable is posted.
        if (anError.getErrorCode() != 0) {
            int code = anError.getErrorCode();
            activity.utils.handleErrorCodeSimple(activity, String.valueOf(code));
            AppHelper.recordException(anError);
        } else {
            AppHelper.recordException(anError);
            activity.runOnUiThread(new LocationAtmRefreshRunnable(this));
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            JSONObject json = AppHelper.decryptJson(response);

            // A missing success or message key throws JSONException, which is recorded in the
            // catch and leaves the map and list untouched.
            boolean success = json.getBoolean("success");
            String message = json.getString("message");

            if (success) {
                JSONArray array = json.getJSONArray("results");
                // A missing or non-numeric field in any entry throws out of the loop. Markers and
                // items added for earlier entries stay, but no adapter is attached.
                for (int i = 0; i < array.length(); i++) {
                    JSONObject atm = array.getJSONObject(i);
                    String utype = atm.getString("utype");
                    String name = atm.getString("name");
                    String address = atm.getString("address");
                    String city = atm.getString("city");
                    Double latitude = atm.getDouble("latitude");
                    Double longitude = atm.getDouble("longitude");

                    LatLng loc = new LatLng(latitude, longitude);
                    MarkerOptions dotOptions = new MarkerOptions();
                    dotOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_lokasi));
                    dotOptions.position(loc);
                    dotOptions.title(name);

                    // Google Maps requires addMarker on the main thread, so this relies on the
                    // response being delivered there.
                    Marker marker = activity.googleMap.addMarker(dotOptions);

                    AtmLocation item = new AtmLocation(utype, name, address, city, String.valueOf(latitude), String.valueOf(longitude));

                    // the marker id maps back to the position in the list
                    String markerId;
                    markerId = marker.getId();
                    // The stored index i equals the item's row in atmItems only while atmItems
                    // starts empty, since items are appended after any existing ones.
                    activity.locationIndexMap.put(markerId, i);

                    activity.atmItems.add(item);
                }

                // Each successful reply sets a fresh adapter and layout manager, replacing any
                // earlier binding.
                activity.searchAdapter = new LocationAdapter(activity.atmItems);
                activity.locationLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
                activity.locationList.setLayoutManager(activity.locationLayoutManager);
                activity.locationList.setAdapter(activity.searchAdapter);
            } else {
                // With success false, the server's message is shown as a toast and nothing is
                // drawn.
                activity.utils.showErrorToast(activity.getApplication(), message);
            }
        } catch (JSONException e) {
            AppHelper.recordException(e);
        }
    }
}

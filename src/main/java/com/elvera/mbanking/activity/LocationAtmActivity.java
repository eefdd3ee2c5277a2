/*
 * Shows a styled map of ATM locations, centres it on the device and asks the server for the ATM
 * list. onCreate prepares the location client, stored-value helper, a one-shot location callback
 * and a high-accuracy request, asks for fine location if it is missing, then waits for the map.
 * onMapReady styles the map, moves the my-location button, checks location settings when
 * permission is held, and posts an encrypted request whose response goes to
 * AtmLocationResponseListener. A settings result with request code 200 and RESULT_OK starts the
 * location updates, and the first usable fix moves the camera and stops them.
 */
package com.elvera.mbanking.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.Priority;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.elvera.mbanking.R;
import com.elvera.mbanking.restfulapi.URL;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.MapStyleOptions;

import app.ui.listener.AtmLocationResponseListener;
import app.ui.listener.LocationSettingsCallback;
import app.ui.listener.OpenAppSettingsListener;
import app.ui.adapter.LocationAdapter;
import app.ui.adapter.LocationFilter;
import app.util3.AppHelper;
import app.util3.RealmHelper;
import app.model.AtmLocation;

import org.json.JSONException;
import org.json.JSONObject;

import io.realm.Realm;

public class LocationAtmActivity extends FragmentActivity implements OnMapReadyCallback, View.OnClickListener, GoogleMap.OnMarkerClickListener, GoogleMap.OnMyLocationButtonClickListener {

    /**
     * Stays null until onMapReady, which is why the location callback and onActivityResult check
     * it before use.
     */
    public GoogleMap googleMap;
    /**
     * Wraps the Realm session opened in onCreate and supplies the decrypted stored values for the
     * request body and the bearer token, so onMapReady depends on onCreate having set it.
     */
    public RealmHelper prefsHelper;
    public Realm session;
    public AppHelper utils;

    public LocationRequest locationRequest;

    public SupportMapFragment mapFragment;

    public ImageView backButton;
    public ImageView searchIcon;
    public EditText searchField;
    public RecyclerView locationList;
    public LocationAdapter searchAdapter;
    public FusedLocationProviderClient locationClient;
    /**
     * Built in onCreate; it removes itself from locationClient after the first non-null fix once
     * the map exists.
     */
    public LocationCallback locationCallback;
    public RecyclerView.LayoutManager locationLayoutManager;
    /**
     * Maps a marker id to a position in locationList so a marker tap can scroll to the matching
     * row; it starts empty in onCreate, and markers without an entry do not scroll.
     */
    public Map<String, Integer> locationIndexMap;

    public List<AtmLocation> atmItems = new ArrayList<>();

    /**
     * Registered in a field initializer because the Activity Result API only accepts registration
     * before the activity reaches STARTED.
     */
    public ActivityResultLauncher<String[]> permissionLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.RequestMultiplePermissions(),
                    permissions -> handlePermissionResult(permissions));

    /**
     * Only the fine-location entry decides the outcome; getOrDefault yields false when that key is
     * absent, and the null check covers an explicit null value.
     */
    private void handlePermissionResult(Map<String, Boolean> permissions) {
        Boolean fineGranted = permissions.getOrDefault(Manifest.permission.ACCESS_FINE_LOCATION, false);
        if (fineGranted != null && fineGranted) {
            // Permission granted, proceed with location requests
            startLocationUpdates();
        } else {
            // Permission denied, show a dialog to open app settings
            AlertDialog.Builder builder = new AlertDialog.Builder(LocationAtmActivity.this);
            // On denial nothing is requested, and the dialog's Settings button leaves the route
            // back to the permission with OpenAppSettingsListener.
            builder.setMessage("Location Permission Required");
            builder.setPositiveButton("Settings", new OpenAppSettingsListener(LocationAtmActivity.this));
            builder.setNegativeButton("Cancel", null);
            builder.show();
        }
    }

    @Override
    public void onMapReady(GoogleMap map) {
        this.googleMap = map;

        try {
            // A missing style resource throws Resources.NotFoundException, which the catch below
            // absorbs, so the map then keeps its default look.
            MapStyleOptions styleOptions = MapStyleOptions.loadRawResourceStyle(
                    this, R.raw.style_json);
            // Map delegate calls rethrow remote failures unchecked
            map.setMapStyle(styleOptions);
            if (mapFragment != null) {
                View mapView = mapFragment.getView().findViewById(Integer.parseInt("1"));
                if (mapView != null) {
                    // Move the map's built-in button to the bottom end corner
                    View locationButton = ((View) mapView.getParent()).findViewById(Integer.parseInt("2"));

                    // The cast requires the button's parent to be a RelativeLayout; any other
                    // parent would throw ClassCastException here.
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) locationButton.getLayoutParams();
                    // A rule value of 0 removes that rule, so top, left, start and centre
                    // alignments are cleared before the button is pinned to the bottom and right
                    // or end, avoiding conflicting alignments.
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START, 0);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
                    layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, 0);


                    // 10 dp becomes pixels for this screen, for example 20 px at density 2.0,
                    // while the bottom margin of 80 is applied as raw pixels with no density
                    // conversion.
                    int rightMargin = (int) TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            10.0F,
                            getResources().getDisplayMetrics()
                    );
                    int bottomMargin = 80;
                    layoutParams.setMargins(0, 0, rightMargin, bottomMargin);
                }
            }
        } catch (Resources.NotFoundException e) {
            // Keep the default map style when the style resource is missing
        }

        // setMyLocationEnabled throws SecurityException without the permission, so the location
        // layer and the settings check are only started when fine location is already granted.
        if (ContextCompat.checkSelfPermission(
                this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            startLocationUpdates();
            googleMap.setMyLocationEnabled(true);

            googleMap.getUiSettings().setCompassEnabled(false);
        }

        // A JSONException is only recorded, so the request is still sent with whichever fields
        // were put before the failure.
        JSONObject mainObject = new JSONObject();
        //get value from local storage
        String firstStoredValue = prefsHelper.getDecryptedPref("6d24");
        String secondStoredValue = prefsHelper.getDecryptedPref("c318");
        try {
            mainObject.put("6d24", AppHelper.filterInput(firstStoredValue, "string"));
            mainObject.put("c318", AppHelper.filterInput(secondStoredValue, "string"));
        } catch (JSONException e) {
            AppHelper.recordException(e);
        }

        // The request runs asynchronously with an encrypted body and a bearer token from storage,
        // and it is sent on every onMapReady whether or not location is available.
        com.androidnetworking.common.ANRequest.PostRequestBuilder httpRequest = new com.androidnetworking.common.ANRequest.PostRequestBuilder<>(URL.atmLocation);
        httpRequest.addHeaders("Content-Type", "application/json");
        httpRequest.addHeaders("Accept", "application/json");
        httpRequest.addHeaders("Host", "MBANKING");
        httpRequest.addHeaders("Authorization", "Bearer " + prefsHelper.getDecryptedPref("363a"));
        JSONObject encryptedBody = AppHelper.encryptJson(mainObject);
        httpRequest.addJSONObjectBody(encryptedBody);
        httpRequest.setPriority(com.androidnetworking.common.Priority.HIGH);
        httpRequest.setOkHttpClient(AppHelper.createDefaultHttpClient());
        com.androidnetworking.common.ANRequest httpCall = new com.androidnetworking.common.ANRequest<>(httpRequest);
        httpCall.getAsJSONObject(new AtmLocationResponseListener(LocationAtmActivity.this));

        googleMap.setOnMarkerClickListener(LocationAtmActivity.this);

        googleMap.setOnMyLocationButtonClickListener(LocationAtmActivity.this);

        googleMap.getUiSettings().setMyLocationButtonEnabled(true);
    }

    /**
     * The list scrolls to the ATM of the tapped marker; false keeps the map's own marker handling.
     */
    @Override
    public boolean onMarkerClick(com.google.android.gms.maps.model.Marker marker) {
        // Returning false below lets the map still centre on the marker and show its info window
        // after the list scrolls.
        Integer position = locationIndexMap.get(marker.getId());
        if (position != null) {
            locationList.scrollToPosition(position);
        }
        return false;
    }

    /**
     * False keeps the default behaviour: the camera moves to the device location.
     */
    @Override
    public boolean onMyLocationButtonClick() {
        return false;
    }

    @Override
    public void onClick(View v) {
        // Search is ignored while searchAdapter is null, and otherwise filters with the field's
        // current text.
        switch (v.getId()) {
            case R.id.imgBack: {
                finish();
                break;
            }
            case R.id.iv_search: {
                if (searchAdapter != null) {
                    new LocationFilter(searchAdapter).filter(searchField.getText().toString());
                }
                break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_atm);

        locationClient = LocationServices.getFusedLocationProviderClient(this);

        session = RealmHelper.openRealm(getApplicationContext());
        prefsHelper = new RealmHelper(session);
        utils = new AppHelper();

        backButton = findViewById(R.id.imgBack);
        searchField = findViewById(R.id.et_search);
        searchIcon = findViewById(R.id.iv_search);
        locationList = findViewById(R.id.rv_location);

        locationIndexMap = new HashMap<>();

        // Every location in the batch moves the camera, so with several fixes the camera ends on
        // the last one. Null entries, and fixes that arrive before the map is ready, are skipped.
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                for (Location location : locationResult.getLocations()) {
                    if (location != null && googleMap != null) {
                        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                        // The camera first jumps to the fix at zoom 15 and then animates to the
                        // same target.
                        CameraUpdate moveUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 15.0F);
                        googleMap.moveCamera(moveUpdate);
                        CameraUpdate animateUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 15.0F);
                        googleMap.animateCamera(animateUpdate);
                        if (locationClient != null) {
                            // Stop listening once the camera is on the current location
                            locationClient.removeLocationUpdates(locationCallback);
                        }
                    }
                }
            }
        };

        // High accuracy with a 1000 ms interval; setWaitForAccurateLocation delays the first fix
        // until an accurate one is available.
        LocationRequest.Builder requestBuilder = new LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 1000L);
        requestBuilder.setWaitForAccurateLocation(true);
        locationRequest = requestBuilder.build();

        // Runtime permission prompts exist only from API 23; on older versions the permission is
        // granted at install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                permissionLauncher.launch(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, null);
            }
        }

        // If the fragment is not found, onMapReady never runs, so neither the ATM request nor the
        // settings check happens.
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        if (mapFragment != null) {
            mapFragment.getMapAsync(this);
        }

        backButton.setOnClickListener(this);
        searchIcon.setOnClickListener(this);
    }

    @SuppressLint("MissingPermission")
    public final void startLocationUpdates() {
        List<LocationRequest> locationRequests = new ArrayList<>();
        if (locationRequest != null) {
            locationRequests.add(locationRequest);
        }

        SettingsClient settingsClient = LocationServices.getSettingsClient(LocationAtmActivity.this);
        LocationSettingsRequest locationSettingsRequest = new LocationSettingsRequest.Builder().addAllLocationRequests(locationRequests).setAlwaysShow(true).build();

        settingsClient.checkLocationSettings(locationSettingsRequest).addOnCompleteListener(new LocationSettingsCallback(LocationAtmActivity.this));
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // The base context goes through AppUtilsKt.applySavedLanguage before it is attached, so
        // every resource lookup in this activity uses the context that call returns.
        super.attachBaseContext(app.util2.AppUtilsKt.applySavedLanguage(newBase));
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 200:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        if (googleMap != null) {
                            googleMap.setMyLocationEnabled(true);
                        }
                        locationClient.requestLocationUpdates(locationRequest, locationCallback, null);
                        break;
                    case Activity.RESULT_CANCELED:
                        Toast.makeText(LocationAtmActivity.this, "User cancelled location enabled", Toast.LENGTH_SHORT).show();
                        break;
                }
                break;
        }
    }
}

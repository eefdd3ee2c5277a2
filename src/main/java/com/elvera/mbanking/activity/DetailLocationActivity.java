/*
 * Shows one location on a map and offers directions to it. onCreate reads the coordinates, name
 * and address from the launching Intent's extras, fills the two text views and requests the map
 * asynchronously. onMapReady then styles the map, drops a titled marker at those coordinates and
 * centres on it. The coordinates sit in static fields, so onMapReady and the direction button read
 * whatever onCreate last stored there. The direction button builds a maps URL to the destination
 * and sends it to the Google Maps app when that app is installed and enabled, or to a chooser when
 * it is installed but disabled.
 */
package com.elvera.mbanking.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.elvera.mbanking.R;

import java.util.Objects;

import app.util3.AppHelper;
public class DetailLocationActivity extends FragmentActivity
        implements View.OnClickListener, OnMapReadyCallback {

    public TextView nameText;
    public TextView addressText;
    public String name;
    public String address;
    public static Double latitude;
    public static Double longitude;
    public ImageView backButton;

    public Button directionButton;

    public Bundle extras;
    public SupportMapFragment mapFragment;
    public GoogleMap googleMap;

    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the base context with the saved language before the activity uses it, so resources
        // resolve in that language.
        super.attachBaseContext(app.util2.AppUtilsKt.applySavedLanguage(newBase));
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;

        try {
            // If the raw style resource is missing, the exception is caught and the map keeps its
            // default style.
            MapStyleOptions mapStyleOptions = MapStyleOptions.loadRawResourceStyle(this, R.raw.style_json);
            this.googleMap.setMapStyle(mapStyleOptions);
        } catch (Resources.NotFoundException localResourcesNotFoundException) {
        }

        // For dropping a marker at a point on the Map
        LatLng sydney = new LatLng(latitude,longitude);

        // Needs latitude and longitude to be set. Building the LatLng unboxes both Doubles, so a
        // null value throws here.
        this.googleMap.getUiSettings().setCompassEnabled(false);
        this.googleMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_lokasi)).position(sydney).title(name));
        // The camera jumps to zoom 15 first, then animateCamera targets the same point and zoom.
        this.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(sydney, 15));
        this.googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(sydney, 15));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBack:
                finish();
                break;
            case R.id.btn_direct:
                // The destination goes into daddr as "lat,lng". For example, latitude -6.2 and
                // longitude 106.8 give ...daddr=-6.2,106.8.
                Uri gmmIntentUri = Uri.parse(new StringBuilder("http://maps.google.com/maps?&daddr=").append(latitude).append(",").append(longitude).toString());
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);

                try{
                    // getApplicationInfo throws NameNotFoundException when the maps package is
                    // absent. In that case no activity is started and the exception is only
                    // printed and recorded.
                    ApplicationInfo ai = getPackageManager().getApplicationInfo("com.google.android.apps.maps", 0);
                    if (ai.enabled) {
                        mapIntent.setPackage("com.google.android.apps.maps");
                        startActivity(mapIntent);
                    } else {
                        startActivity(Intent.createChooser(mapIntent, "Select an application"));
                    }

                }catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                    AppHelper.recordException(e);
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_location);

        nameText=findViewById(R.id.tv_name);
        addressText=findViewById(R.id.tv_address);
        backButton=findViewById(R.id.imgBack);
        directionButton=findViewById(R.id.btn_direct);

        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);

        extras = getIntent().getExtras();
        if (extras != null) {
            // Coordinates arrive as strings and are parsed. A missing key makes requireNonNull
            // throw, and non-numeric text throws NumberFormatException.
            latitude = Double.valueOf(Objects.requireNonNull(extras.getString("latitude")));
            longitude = Double.valueOf(Objects.requireNonNull(extras.getString("longitude")));

            name = extras.getString("name");
            address = extras.getString("address");

            nameText.setText(name);
            addressText.setText(address);

        }

        // The map is requested only when the layout contains the fragment. onMapReady runs later,
        // after the extras above have been read.
        if (mapFragment != null) {
            mapFragment.getMapAsync(this);
        }

        backButton.setOnClickListener(this);
        directionButton.setOnClickListener(this);
    }

}

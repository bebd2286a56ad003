/*
 * Lets the user pick an event location on a Google map and returns it to the caller inside the
 * EventData it was started with. onCreate binds the views and requests the map. onMapReady then
 * either centres on the incoming coordinates (edit case) or runs the location service and
 * permission checks that lead to a FusedLocation fix. Once the camera-idle listener is set, the
 * map centre becomes the chosen point and its looked-up address is shown, while a Places
 * autocomplete search only moves the camera. Confirm writes the point and address back into the
 * same EventData and finishes with RESULT_OK.
 */
package com.b2c.module.addEvents.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.b2c.R;
import com.b2c.app.MyApplication;
import com.b2c.constant.AppConstants;
import com.b2c.model.addEvent.EventData;
import com.b2c.module.location.FusedLocation;
import com.b2c.module.location.FusedLocationListener;
import com.b2c.module.location.LocationHelper;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.Arrays;
import java.util.List;

public class MapActivity extends AppCompatActivity implements OnMapReadyCallback, GoogleMap.OnCameraIdleListener, FusedLocationListener, GoogleMap.OnMyLocationButtonClickListener, AppConstants {

    private GoogleMap mMap;
    private SupportMapFragment mapFragment;
    private FusedLocation mFusedLocation;
    private static final int AUTOCOMPLETE_REQUEST_CODE = 1006;
    /**
     * Point returned on confirm; it stays null until a location fix, a camera idle event or edit
     * data sets it.
     */
    private LatLng latLng;
    /**
     * onMapReady and onConfirmTapped dereference this, so the activity has to be started with a
     * "data" extra holding an EventData.
     */
    private EventData mEventData;

    @BindView(R.id.includeToolbar)
    Toolbar toolbar;
    @BindView(R.id.search_view)
    SearchView searchView;
    @BindView(R.id.constraint_permission)
    ConstraintLayout constraintPermission;
    @BindView(R.id.text_turn_on)
    TextView textTurnOn;
    @BindView(R.id.text_address)
    TextView textAddress;
    @BindView(R.id.text_title)
    TextView textTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        ButterKnife.bind(this);
        setUpToolbar();
        setSearchView();
        setMap();
        getIntentData();

    }

    private void getIntentData() {
        if ((getIntent().hasExtra("data"))) {
            mEventData = (EventData) getIntent().getSerializableExtra("data");
        }
    }

    private void setUpToolbar() {
        // The custom title view carries the text; setTitle(null) after setSupportActionBar keeps
        // the action bar's own title empty.
        textTitle.setText(getString(R.string.hangout_location));
        setSupportActionBar(toolbar);
        setTitle(null);
    }

    private void setSearchView() {
        searchView.setQueryHint("Search");
        // TYPE_NULL keeps the keyboard from opening; searching happens through the autocomplete
        // screen opened by tapping line_bg instead.
        searchView.setInputType(InputType.TYPE_NULL);
        // search_plate and search_src_text are the SearchView's internal views, restyled here by
        // clearing their backgrounds and setting the text size.
        View searchPlate = searchView.findViewById(R.id.search_plate);
        searchPlate.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));
        SearchView.SearchAutoComplete searchTextView = searchView.findViewById(R.id.search_src_text);
        searchTextView.setTextSize(16);
        searchTextView.setBackground(null);
    }

    private void setMap() {
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // onMapReady runs later through this callback, so everything that touches mMap has to wait
        // for it.
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        mMap.getUiSettings().setZoomGesturesEnabled(true);

        // Both coordinates must be non-zero to count as an existing location; for example lat 12.9
        // with lng 0.0 is treated as empty and takes the permission path.
        if (mEventData.getLat() != 0 && mEventData.getLng() != 0) {
            // The idle listener is set before the edit animation, so once the camera settles the
            // chosen point follows the map centre.
            mMap.setOnCameraIdleListener(this);
            updateMapForEdit(mEventData);
        } else {

            checkLocationPermission();
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // Only the first fix is used: updates stop at once, so later movement of the device does
        // not pull the camera back.
        mFusedLocation.stopLocationUpdates();

        latLng = new LatLng(location.getLatitude(), location.getLongitude());

        // Zoom 15 is fixed here and in the edit path, whereas search results keep the current
        // zoom.
        CameraPosition cameraPosition = new CameraPosition.Builder()
                .zoom(15)
                .target(latLng)
                .build();
        mMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        updateAddressField(latLng);
    }

    @Override
    public void onLocationSettingEnabled(boolean isEnable) {
        if (isEnable) {
            // Hiding the panel also unblocks the search tap, which returns early while the panel
            // is visible.
            constraintPermission.setVisibility(View.GONE);
        } else {
            if (constraintPermission.getVisibility() != View.VISIBLE) {
                constraintPermission.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public boolean onMyLocationButtonClick() {
        // Returning false does not consume the event, so the map's default my-location behaviour
        // still moves the camera.
        return false;
    }

    @Override
    public void onCameraIdle() {
        // The map centre, not a marker, is the selected point, so every pan or zoom that settles
        // replaces latLng and refreshes the address.
        latLng = mMap.getCameraPosition().target;
        updateAddressField(latLng);
    }

    private void checkLocationPermission() {
        // Acts only when both permissions are already granted; otherwise nothing happens here, and
        // the request can be started with the turn-on text, which calls requestLocationPermission
        // directly.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // When the location service is off, the panel is shown instead of asking for a fix.
            LocationHelper.checkLocationService(this, isEnabled -> {
                if (isEnabled) {
                    requestLocationPermission();
                } else {
                    constraintPermission.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    private void requestLocationPermission() {
        // Requests fine location only; initFusedLocation runs only on a grant, and any refusal
        // leaves the permission panel visible.
        Dexter.withActivity(this)
                .withPermissions(
                        Manifest.permission.ACCESS_FINE_LOCATION
                )
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {
                            initFusedLocation();
                        } else {
                            if (constraintPermission.getVisibility() == View.GONE) {
                                constraintPermission.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Goes straight on to the system dialog without showing any explanation
                        // first.
                        token.continuePermissionRequest();
                    }
                }).onSameThread().check();
    }

    private void initFusedLocation() {

        // This activity is passed as the FusedLocationListener, so the fix arrives in
        // onLocationChanged.
        mFusedLocation = new FusedLocation(this, null, this);
        mFusedLocation.start();

        // Returns only when both permissions are missing; either one is enough for
        // setMyLocationEnabled, which needs a location permission.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        mMap.setMyLocationEnabled(true);
        // Outside the edit path the idle listener is registered only here, so until this runs,
        // panning the map never sets latLng.
        mMap.setOnCameraIdleListener(this);
    }

    @OnClick(R.id.line_bg)
    void onSeacrchTapped() {

        // No place search while the permission panel is visible.
        if (constraintPermission.getVisibility() == View.VISIBLE) {
            return;
        }
        // Places is initialised with the Maps key on every tap, before the autocomplete intent is
        // built.
        Places.initialize(MyApplication.getInstance(), getString(R.string.google_maps_key));

        Places.createClient(this);

        // Of these requested fields only LAT_LNG is read from the result below.
        List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG);


        Intent intent = new Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields)
                .build(this);
        startActivityForResult(intent, AUTOCOMPLETE_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled result is ignored for both request codes, leaving the current point
        // unchanged.
        if (resultCode == RESULT_CANCELED) return;

        switch (requestCode) {
            // On OK for REQUEST_CHECK_SETTINGS, updates resume on mFusedLocation, which must already
            // exist from initFusedLocation.
            case FusedLocation.REQUEST_CHECK_SETTINGS:
                if (resultCode == RESULT_OK) {
                    mFusedLocation.startLocationUpdates();
                }
                break;
            case AUTOCOMPLETE_REQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    Place place = Autocomplete.getPlaceFromIntent(data);
                    // This only moves the camera; latLng itself changes when onCameraIdle fires
                    // afterwards, which requires the idle listener to be registered.
                    updateMapCamera(place.getLatLng());
                    updateAddressField(place.getLatLng());
                }
                break;
        }
    }

    @OnClick(R.id.text_turn_on)
    void onTextTurnOnTapped() {
        // Goes straight to the permission request, skipping the location service check done in
        // checkLocationPermission.
        requestLocationPermission();
    }

    private void updateAddressField(LatLng latLng) {
        // The shown address comes from LocationHelper's lookup of the coordinates, and this same
        // text is what onConfirmTapped returns.
        String address_data = LocationHelper.getAddressByLatLong(this, latLng.latitude, latLng.longitude);
        textAddress.setText(address_data);
    }

    private void updateMapCamera(LatLng latLng) {
        CameraPosition cameraPosition = new CameraPosition.Builder()
                .zoom(mMap.getCameraPosition().zoom)
                .target(latLng)
                .build();
        mMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
    }

    @OnClick(R.id.button_confirm)
    void onConfirmTapped() {
        // Without a point there is nothing to return, so the tap is ignored and the activity stays
        // open.
        if (latLng == null) {
            return;
        }
        Intent intent = new Intent();
        // The incoming EventData is updated in place and sent back under the same "data" key it
        // arrived with; the address is whatever the text field shows at this moment.
        mEventData.setLat(latLng.latitude);
        mEventData.setLng(latLng.longitude);
        mEventData.setAddress(textAddress.getText().toString());
        intent.putExtra("data", mEventData);
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick(R.id.button_cancel)
    void onCancelTapped() {
        finish();
    }

    private void updateMapForEdit(EventData eventData) {
        // latLng is set directly so confirm works even before any camera idle event.
        latLng = new LatLng(eventData.getLat(), eventData.getLng());
        CameraPosition cameraPosition = new CameraPosition.Builder()
                .zoom(15)
                .target(latLng)
                .build();
        mMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        updateAddressField(latLng);
        // The edit case skips the permission flow, so the panel is hidden outright.
        constraintPermission.setVisibility(View.GONE);

        // The my-location layer is turned on only if a permission is already held; no request is
        // made here.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        mMap.setMyLocationEnabled(true);
    }
}

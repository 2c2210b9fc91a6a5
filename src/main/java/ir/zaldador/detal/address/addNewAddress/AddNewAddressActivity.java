/*
 * Lets the user pick a point on a map inside a fixed service polygon and save it as a new address
 * or as changes to an existing one. onCreate copies the boundary into areaPoints, reads an
 * optional address to edit and a title from the extras, injects dependencies, requests the map
 * asynchronously and builds a location client that connects in onStart. onMapReady draws the
 * polygon and centres the camera on startLocation. In create mode, onConnected may then move the
 * camera to the device's last known location. addPoint tests the camera centre against areaPoints
 * and, when it is inside, opens the form whose submit sends a create or update request through the
 * view model.
 */
package ir.zaldador.detal.address.addNewAddress;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.DataBindingUtil;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import ir.zaldador.detal.DetalApplication;
import ir.zaldador.detal.R;
import ir.zaldador.detal.binding.AddNewAddressBinding;
import ir.zaldador.detal.di.component.AddNewAddressComponentImpl;
import ir.zaldador.detal.di.AddNewAddressModule;
import ir.zaldador.detal.service.model.Address;
import ir.zaldador.detal.service.model.DetalMessage;
import ir.zaldador.detal.util.BaseActivity;
import ir.zaldador.detal.util.DialogHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AddNewAddressActivity extends BaseActivity implements OnMapReadyCallback, GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LocationListener {

    /**
     * Injected before onCreate calls getMapAsync on it, so injection must stay ahead of that call.
     */
    @Inject
    SupportMapFragment mapFragment;
    @Inject
    AddNewAddressViewModel viewModel;
    @Inject
    SharedPreferences.Editor editor;
    @Inject
    SharedPreferences preferences;

    AddNewAddressBinding binding;
    /**
     * Null until onMapReady. onBackPressed and showAddressForm use it without a check, but both
     * are reached only after addPoint has checked it.
     */
    private GoogleMap googleMap;
    private GoogleApiClient apiClient;
    /**
     * Set only in onConnected after permissions are granted, and null when the device has no
     * cached fix.
     */
    private Location lastLocation;
    /**
     * Non-null switches the screen to edit mode, which changes the start point, prefills the form
     * and sends an update instead of a create.
     */
    Address editAddress;
    // map types: satellite, normal
    private final int[] mapTypes = {2, 1};
    /**
     * toggleMapType flips this between 0 and 1, and moveCameraTo reapplies the chosen type after
     * every camera move.
     */
    private int mapTypeIndex = 1; //0=satellite, 1=normal
    // When false, moveCameraTo leaves the permission check to the caller.
    private boolean checkOnMove = true;

    /**
     * Sent as the type of every new address; nothing in this class changes it.
     */
    String addressType = "house";

    /**
     * Filled once in onCreate from areaBoundary, and read by both drawServiceArea and
     * isInsideArea.
     */
    ArrayList<LatLng> areaPoints = new ArrayList<>();
    /**
     * The first and last points are equal, so the ring is closed and the consecutive pairs in
     * isInsideArea cover every edge, including the closing one.
     */
    LatLng[] areaBoundary = new LatLng[]{
            new LatLng(37.495427, 45.072441),
            new LatLng(37.504824, 45.081196),
            new LatLng(37.510543, 45.089779),
            new LatLng(37.519938, 45.089951),
            new LatLng(37.522116, 45.104370),
            new LatLng(37.526745, 45.119476),
            new LatLng(37.531646, 45.112610),
            new LatLng(37.538861, 45.112438),
            new LatLng(37.544441, 45.110722),
            new LatLng(37.552879, 45.076218),
            new LatLng(37.556418, 45.072784),
            new LatLng(37.561317, 45.065575),
            new LatLng(37.561317, 45.053730),
            new LatLng(37.534913, 45.030899),
            new LatLng(37.524431, 45.026436),
            new LatLng(37.522661, 45.012531),
            new LatLng(37.518168, 45.004120),
            new LatLng(37.510679, 45.014763),
            new LatLng(37.499921, 45.020599),
            new LatLng(37.499649, 45.033646),
            new LatLng(37.495427, 45.072441),
    };

    /**
     * Opens this app's system details page so the user can grant location permission by hand; the
     * "package" URI built from getPackageName selects this app.
     */
    private void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, 101);
    }

    /**
     * The positive button opens app settings, and no action is given for the negative button.
     */
    private void showPermissionDeniedDialog() {
        DialogHelper dialogHelper = new DialogHelper(this);
        dialogHelper.showConfirmDialog(getString(R.string.get_permission),
                getString(R.string.detal_required_your_permission),
                getString(R.string.bashe),
                getString(R.string.not_allow), view -> openAppSettings());
    }

    /**
     * Called from onMapReady. It asks for location permission and turns on the my-location layer
     * if every permission is granted. The polygon drawing below runs regardless of the permission
     * outcome, outlining areaPoints with a fill colour and a 3-pixel white stroke.
     */
    private void drawServiceArea() {
        if (googleMap == null) return;
        Dexter.withActivity(this)
                .withPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    @SuppressLint("MissingPermission")
                    public void onPermissionsChecked(MultiplePermissionsReport report) {

                        // The lint suppression is needed because the compiler cannot see that this
                        // call runs only after all permissions are granted.
                        if (report.areAllPermissionsGranted()) {
                            googleMap.setMyLocationEnabled(true);
                        }
                        // Any denied response, whether permanent or not, brings up the dialog that
                        // leads to settings.
                        if (!report.getDeniedPermissionResponses().isEmpty()) {
                            //Show dialog
                            showPermissionDeniedDialog();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Continuing the request lets the system prompt appear without showing a
                        // rationale first.
                        token.continuePermissionRequest();
                    }
                }).withErrorListener(new PermissionRequestErrorListener() {
            @Override
            public void onError(DexterError error) {
            }
        })
                .onSameThread()
                .check();

        googleMap.getUiSettings().setMyLocationButtonEnabled(true);
        PolygonOptions rectOptions = new PolygonOptions();
        for (LatLng point : areaPoints) {
            rectOptions.add(point);
        }
        rectOptions.fillColor(getResources().getColor(R.color.detal_area_color)).
                strokeColor(getResources().getColor(R.color.white)).
                strokeWidth(3);
        googleMap.addPolygon(rectOptions);

        googleMap.getUiSettings().setZoomControlsEnabled(false);
    }

    /**
     * Takes the camera target, the centre of the map, as the picked point, and does nothing before
     * the map is ready.
     */
    public void addPoint(View view) {


        if (googleMap != null) {
            LatLng pointerLocation = googleMap.getCameraPosition().target;
            //check if pointed location is inside detal area
            if (isInsideArea(pointerLocation, areaPoints))
                showAddressForm(pointerLocation);
            else
                new DialogHelper(this).showInfoDialog(getString(R.string.attention),
                        getString(R.string.please_select_locatin_inside_deta_area_service),
                        getString(R.string.bashe));
        }
    }

    @Override
    public void onConnected(Bundle bundle) {

        // In create mode this first move skips its own permission request, because the request
        // below covers it; in edit mode no request follows, so the move keeps its own.
        checkOnMove = editAddress != null;
        moveCameraTo(startLocation());
        // Restored to true so later moves, including the one to lastLocation below, run their own
        // permission check.
        checkOnMove = true;
        // Only create mode jumps to the device's position; edit mode keeps the saved point.
        if (editAddress == null) {

            Dexter.withActivity(this)
                    .withPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                    .withListener(new MultiplePermissionsListener() {
                        @Override
                        @SuppressLint("MissingPermission")
                        public void onPermissionsChecked(MultiplePermissionsReport report) {

                            if (report.areAllPermissionsGranted()) {
                                // getLastLocation returns null when no fix is cached, which the
                                // next line checks.
                                lastLocation = LocationServices.FusedLocationApi.getLastLocation(apiClient);
                                if (lastLocation != null)
                                    moveCameraTo(lastLocation);
                            }
                            if (!report.getDeniedPermissionResponses().isEmpty()) {
                                //Show dialog
                                showPermissionDeniedDialog();
                            }
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                            token.continuePermissionRequest();
                        }
                    }).withErrorListener(new PermissionRequestErrorListener() {
                @Override
                public void onError(DexterError error) {
                }
            })
                    .onSameThread()
                    .check();
        }
    }

    @Override
    public void onBackPressed() {
        // A back press first closes an open form and turns map scrolling back on, which
        // showAddressForm had turned off; only a second press leaves the screen.
        if (binding.formLayout.getVisibility() == View.VISIBLE) {
            googleMap.getUiSettings().setScrollGesturesEnabled(true);
            binding.formLayout.setVisibility(View.GONE);
        } else
            super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // areaPoints has to be filled before onMapReady draws it, and getMapAsync is called later
        // in this method.
        for (LatLng latLng : areaBoundary)
            areaPoints.add(latLng);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_new_address);
        FirebaseAnalytics.getInstance(this);
        binding.setActivity(this);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The parcelable is an Address, and its presence alone puts the screen in edit mode.
            if (extras.containsKey("EDIT_ADDRESS")) {
                editAddress = extras.getParcelable("EDIT_ADDRESS");
            }
            if (extras.containsKey("TITLE")) {
                String title = extras.getString("TITLE");
                binding.toolbarTitle.setText(title);
            }
        }


        // Hides the soft keyboard only if some view already holds focus.
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        // Must run before getMapAsync and before any later use of viewModel or preferences.
        AddNewAddressComponentImpl.builder()
                .addNewAddressModule(new AddNewAddressModule(this))
                .appComponent(DetalApplication.from(this).getAppComponent())
                .build()
                .inject(this);
        mapFragment.getMapAsync(this);
        // The client is created here and connected in onStart, which runs after onCreate, so
        // apiClient exists by then.
        buildApiClient();

        //start animation
        binding.lottieView.setAnimation("maker.json");
        binding.lottieView.loop(true);
        binding.lottieView.playAnimation();

        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        // Shows a notice only; the screen keeps working with GPS off.
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            showAlert(binding.getRoot(), getString(R.string.plaese_turn_on_gps), 0);

        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    @Override
    public void onLocationChanged(Location location) {
        // Follows new fixes only in edit mode. Any exception from the move is printed and
        // otherwise ignored.
        try {
            if (editAddress != null)
                moveCameraTo(location);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    protected void onStart() {
        super.onStart();
        // The result of connecting arrives later through onConnected or onConnectionFailed.
        apiClient.connect();
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Disconnects only an existing, connected client.
        if (apiClient != null && apiClient.isConnected())
            apiClient.disconnect();
    }


    protected void buildApiClient() {
        // Registers this activity for both connection callbacks and adds the location services API
        // that FusedLocationApi needs in onConnected.
        apiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks((GoogleApiClient.ConnectionCallbacks) this)
                .addOnConnectionFailedListener((GoogleApiClient.OnConnectionFailedListener) this)
                .addApi(LocationServices.API)
                .build();


    }

    public void closeScreen() {
        finish();
    }


    public void toggleMapType() {


        // Starting from 1, a tap gives 0 and selects mapTypes[0]; the next tap returns to 1.
        // Without a map, the choice is kept and applied on the next camera move.
        mapTypeIndex = mapTypeIndex == 0 ? 1 : 0;
        if (googleMap != null)
            googleMap.setMapType(mapTypes[mapTypeIndex]);
    }

    @Override
    public void onConnectionSuspended(int i) {
        // Reconnects right after a suspension, whatever its cause.
        apiClient.connect();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        drawServiceArea();
        // onConnected may come before the map is ready (its move is then lost) or never, so the
        // map also opens on the start point here.
        moveCameraTo(startLocation());
    }

    /**
     * The saved point when editing, else the default point.
     */
    private Location startLocation() {
        Location location = new Location("MyLocation");
        if (editAddress != null) {
            // parseDouble throws NumberFormatException for a non-numeric saved coordinate and
            // NullPointerException for a null one.
            location.setLatitude(Double.parseDouble(editAddress.getLatitude()));
            location.setLongitude(Double.parseDouble(editAddress.getLongitude()));
        } else {
            location.setLatitude(37.526070);
            location.setLongitude(45.062826);
        }
        return location;
    }

    /**
     * Jumps without animation to zoom 14, north-up and flat. It does nothing until the map is
     * ready.
     */
    private void moveCameraTo(Location location) {

        if (googleMap != null) {
            CameraPosition position = CameraPosition.builder()
                    .target(new LatLng(location.getLatitude(), location.getLongitude()))
                    .zoom(14)
                    .bearing(0)
                    .tilt(0)
                    .build();
            googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(position));
            googleMap.setMapType(mapTypes[mapTypeIndex]);

            // When the check runs, a full grant turns on the my-location layer and any denial
            // opens the settings dialog.
            if (checkOnMove)
            Dexter.withActivity(this)
                    .withPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                    .withListener(new MultiplePermissionsListener() {
                        @Override
                        @SuppressLint("MissingPermission")
                        public void onPermissionsChecked(MultiplePermissionsReport report) {

                            if (report.areAllPermissionsGranted()) {
                                googleMap.setMyLocationEnabled(true);
                            }
                            if (!report.getDeniedPermissionResponses().isEmpty()) {
                                //Show dialog
                                showPermissionDeniedDialog();
                            }
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                            token.continuePermissionRequest();
                        }
                    }).withErrorListener(error -> {
            })
                    .onSameThread()
                    .check();

            // Zoom controls are hidden again after every move.
            googleMap.getUiSettings().setZoomControlsEnabled(false);

        }

    }

    /**
     * Turns off map scrolling while the form is open, prefills the inputs in edit mode and
     * installs the submit handler on titleText.
     */
    public void showAddressForm(LatLng pickLocation) {


        googleMap.getUiSettings().setScrollGesturesEnabled(false);

        binding.formLayout.setVisibility(View.VISIBLE);
        YoYo.with(Techniques.BounceInUp)
                .playOn(binding.formLayout);


        if (editAddress != null) {
            // Fields map to inputs as nickname to nameInput, apartment name to phoneInput, floor
            // to addressInput, no to noteInput and address to postalCodeInput. Saving uses the
            // same mapping, so each value comes back to the input it came from.
            binding.nameInput.setText(editAddress.getNickname());
            binding.phoneInput.setText(editAddress.getApartmentName());
            binding.addressInput.setText(editAddress.getFloor());
            binding.noteInput.setText(editAddress.getNo());
            binding.postalCodeInput.setText(editAddress.getAddress());
        }

        // Each call replaces the previous listener, so reopening the form does not stack handlers,
        // and the new one captures this call's pickLocation.
        binding.titleText.setOnClickListener(view -> {
            // Only nameInput and postalCodeInput are required; the other inputs may be sent empty.
            if (binding.nameInput.getText().toString().isEmpty()) {
                binding.nameInput.setError(getString(R.string.enter_nikname));
            } else if (binding.postalCodeInput.getText().toString().isEmpty()) {
                binding.postalCodeInput.setError(getString(R.string.enter_full_address));
            } else {

                String token = preferences.getString("TOKEN", "");

                // Edit mode changes the passed Address in place and sends an update, while create
                // mode builds a new Address with the same field mapping.
                if (editAddress != null) {

                    editAddress.setLatitude(String.valueOf(pickLocation.latitude));
                    editAddress.setLongitude(String.valueOf(pickLocation.longitude));
                    editAddress.setAddress(binding.postalCodeInput.getText().toString());
                    editAddress.setApartmentName(binding.phoneInput.getText().toString());
                    editAddress.setFloor(binding.addressInput.getText().toString());
                    editAddress.setNo(binding.noteInput.getText().toString());
                    editAddress.setNickname(binding.nameInput.getText().toString());

                    // A null dialog means there is nothing to dismiss.
                    updateAddress(editAddress, token, null);

                } else {
                    Address address = new Address();
                    address.setLatitude(String.valueOf(pickLocation.latitude));
                    address.setLongitude(String.valueOf(pickLocation.longitude));
                    address.setAddress(binding.postalCodeInput.getText().toString());
                    address.setApartmentName(binding.phoneInput.getText().toString());
                    address.setFloor(binding.addressInput.getText().toString());
                    address.setNo(binding.noteInput.getText().toString());
                    address.setNickname(binding.nameInput.getText().toString());
                    saveAddress(address, token, addressType, null);
                }

            }
        });

    }

    /**
     * Hides the form, shows mapLayout as the busy indicator and observes createAddress. Success
     * shows a dialog whose button closes the screen, and a refusal shows the server's message. An
     * error offers a retry that calls this method again with the same arguments and so observes a
     * new LiveData.
     */
    private void saveAddress(Address address, String token, String type, com.google.android.material.bottomsheet.BottomSheetDialog dialog) {
        binding.formLayout.setVisibility(View.GONE);
        binding.mapLayout.setVisibility(View.VISIBLE);
        if (dialog != null) dialog.dismiss();
        viewModel.createAddress(address, token, type).observe(this, result -> {
            binding.mapLayout.setVisibility(View.GONE);
            if (result.getData() != null) {
                if (result.isStatus()) {
                    new DialogHelper(this).showSingleButtonDialog(getString(R.string.attention),
                            ((DetalMessage) result.getData()).getMsg(),
                            getString(R.string.bashe),
                            view -> {
                                finish();
                            });

                } else
                    showAlert(binding.getRoot(), ((DetalMessage) result.getData()).getMsg(), -1);
            } else if (result.getThrowable() != null) {
                //show retry alert
                showConfirmDialog(binding.getRoot(), getString(R.string.error_in_operation), -2, getString(R.string.retry),
                        view -> saveAddress(address, token, type, dialog));
            }
        });
    }

    /**
     * Works like saveAddress but sends an update, and shows a refusal message on contentLayout
     * instead of the root view.
     */
    private void updateAddress(Address address, String token, com.google.android.material.bottomsheet.BottomSheetDialog dialog) {
        binding.mapLayout.setVisibility(View.VISIBLE);
        binding.formLayout.setVisibility(View.GONE);
        if (dialog != null) dialog.dismiss();
        viewModel.updateAddress(address, token).observe(this, result -> {
            binding.mapLayout.setVisibility(View.GONE);
            if (result.getData() != null) {
                if (result.isStatus()) {
                    new DialogHelper(this).showSingleButtonDialog(getString(R.string.attention),
                            ((DetalMessage) result.getData()).getMsg(),
                            getString(R.string.bashe),
                            view -> {
                                finish();
                            });
                } else
                    showAlert(binding.contentLayout, ((DetalMessage) result.getData()).getMsg(), -1);
            } else if (result.getThrowable() != null) {
                //show retry alert
                showConfirmDialog(binding.getRoot(), getString(R.string.error_in_operation), -2, getString(R.string.retry),
                        view -> updateAddress(address, token, dialog));
            }
        });
    }

    // counts edge crossings between consecutive boundary points; odd means inside
    private boolean isInsideArea(LatLng coord, ArrayList<LatLng> polygon) {
        // Pairs points i and i+1 for i from 0 to size minus 2, so the 21 boundary points give 20
        // edges. With fewer than two points no edge is tested and the result is false.
        int crossings = 0;
        int i = 0;
        while (i < polygon.size() - 1) {
            LatLng edgeStart = polygon.get(i);
            i++;
            if (isCrossingEdge(coord, edgeStart, polygon.get(i)))
                crossings++;
        }
        return crossings % 2 == 1;
    }

    /**
     * Casts a ray from coord towards larger longitude and reports whether it meets segment A–B.
     * Example: A=(lat 0, lng 0), B=(lat 2, lng 2), coord=(lat 1, lng 0) gives m = 1 and x = 1, and 1 > 0, so this is a
     * crossing.
     */
    private boolean isCrossingEdge(LatLng coord, LatLng variableA, LatLng variableB) {
        //Check if current coordinate lies beyond edges range
        if ((variableA.latitude > coord.latitude && variableB.latitude > coord.latitude) || (variableA.latitude < coord.latitude && variableB.latitude < coord.latitude))
            return false;

        // If both endpoints have smaller longitude than coord, the eastward ray cannot reach the
        // edge.
        if (variableA.longitude < coord.longitude && variableB.longitude < coord.longitude)
            return false;

        //(x-x1)/(x2-x1) = (y-y1)/(y2-y1)
        //(x-x1)(y2-y1) = (y-y1)(x2-x1)
        //x*(y2-y1)-x1*(y2-y1)= (y-y1)(x2-x1)
        //x=((y-y1)*(x2-x1)+x1*(y2-y1))/(y2-y1)
        //x= (y-y1)*((x2-x1)/(y2-y1)) + x1
        double m = (variableA.latitude - variableB.latitude) / (variableA.longitude - variableB.longitude);
        // The line through A with slope m is lat = m times (lng minus A's lng) plus A's lat, and
        // solving it for lng at coord's latitude gives x.
        double x = (coord.latitude - (-variableA.longitude * m + variableA.latitude)) / m;

        // The comparison is strict, so an intersection at exactly coord's longitude does not count
        // as a crossing.
        return x > coord.longitude;
    }


}

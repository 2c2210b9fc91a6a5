/*
 * Shows one order's details and live delivery tracking on a Google map. onCreate reads the order
 * id, injects dependencies and asks for the map. onMapReady stores the map and starts loadOrder,
 * whose result drives bindOrder. bindOrder fills the texts, centers the map and adds the order and
 * store markers, and when its entry animation ends it attaches the step list and calls
 * loadDelivery. The map, orderDetail and the single delivery marker are shared across these steps,
 * so this order of calls matters.
 */
package ir.zaldador.detal.trackOrder;

import android.Manifest;
import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationListener;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.provider.Settings;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import ir.zaldador.detal.DetalApplication;
import ir.zaldador.detal.R;
import ir.zaldador.detal.binding.OrderDetailBinding;
import ir.zaldador.detal.di.component.TrackOrderComponentImpl2;
import ir.zaldador.detal.di.OrderDetailModule;
import ir.zaldador.detal.service.model.DetalMessage;
import ir.zaldador.detal.service.model.OrderDetail;
import ir.zaldador.detal.service.model.TrackDelivery;
import ir.zaldador.detal.trackOrder.orderItems.OrderItemActivity;
import ir.zaldador.detal.util.BaseActivity;
import ir.zaldador.detal.util.DialogHelper;
import ir.zaldador.detal.util.MarkerInfoWindowAdapter;

import java.util.List;

import javax.inject.Inject;

public class OrderDetailActivity extends BaseActivity implements OnMapReadyCallback,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LocationListener {

    OrderDetailBinding binding;

    @Inject
    OrderDetailViewModel viewModel;

    @Inject
    SharedPreferences.Editor editor;

    @Inject
    SharedPreferences preferences;

    @Inject
    SupportMapFragment mapFragment;

    @Inject
    Picasso picasso;

    @Inject
    OrderStatusAdapter stepAdapter;

    /**
     * Null until onMapReady. requestLocationPermission and toggleMapType check for that, and the
     * other map users run only after loadOrder, which onMapReady starts.
     */
    private GoogleMap map;
    /**
     * Built in onCreate by setupApiClient, connected in onStart and disconnected in onStop. Its
     * callbacks in this class have empty bodies.
     */
    private GoogleApiClient apiClient;

    /**
     * Set only by a successful loadOrder. openOrderItems and addStoreMarkers read it, so they need
     * the order loaded first.
     */
    OrderDetail orderDetail;
    /**
     * Stays 0 when the intent has no extras, and loadOrder skips an id of 0.
     */
    long orderId = 0;

    // map types toggled by toggleMapType()
    private final int[] mapTypes = {2, 1};
    /**
     * Index into mapTypes, starting at 1, so the first showOrderLocation applies the value 1.
     * After one toggle the index is 0 and the map gets 2.
     */
    private int  mapTypeIndex = 1;

    /**
     * The one delivery marker, kept so that later delivery results move it instead of adding
     * another.
     */
    Marker locationMarker = null;

    /**
     * Adds a pin for each store in orderDetail, so it needs a loaded order and a ready map.
     * Coordinates arrive as strings, and Double.parseDouble throws NumberFormatException on text
     * that is not a number. Each pin starts with the default icon, and Picasso swaps in the
     * store's pin image when it arrives.
     */
    private void addStoreMarkers() {
        for (OrderDetail.Store_ store : orderDetail.getData().getStoreInfo().getStores()) {

            LatLng point = new LatLng(Double.parseDouble(store.getLatitude()), Double.parseDouble(store.getLongitude()));

            MarkerOptions marker = new MarkerOptions();
            marker.position(point);
            marker.title(store.getStoreName());
            marker.snippet(store.getStoreName());

            Marker mopt = map.addMarker(marker);
            // The adapter applies to the whole map, so setting it on every pass leaves one
            // MarkerInfoWindowAdapter in force. The map shows one info window at a time, so the
            // last store's window is the one left open.
            map.setInfoWindowAdapter(new MarkerInfoWindowAdapter(getLayoutInflater(), this));
            mopt.showInfoWindow();

            MarkerTarget markerTarget = new MarkerTarget(mopt);
            Picasso.with(this).load(store.getStorePin()).into(markerTarget);

            // Picasso holds targets weakly, so storing the target as the marker's tag keeps it
            // alive until the image arrives.
            mopt.setTag(markerTarget);
        }
    }

    /**
     * Opens this app's system details screen, where the user can grant the denied permissions by
     * hand.
     */
    private void openAppSettings() {

        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, 101);

    }

    /**
     * Package-private so CallPermissionListener can reuse it. The positive button leads to
     * openAppSettings.
     */
    final void showPermissionDenied() {
        new DialogHelper(this).showConfirmDialog(getString(R.string.get_permission), getString(R.string.detal_required_your_permission),
                getString(R.string.bashe),getString(R.string.not_allow), view -> openAppSettings());
    }

    /**
     * Asks for location permission once the map exists. If every requested permission is granted,
     * the my-location layer is turned on, and any denial shows the settings dialog. onSameThread
     * makes Dexter report on the calling thread, here the main thread, so the callbacks may touch
     * the map. The UI settings after check() apply right away, whatever the answer.
     */
    private void requestLocationPermission() {
        if (map == null) return;
        Dexter.withActivity(this)
                .withPermissions(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    @SuppressLint("MissingPermission")
                    public void onPermissionsChecked(MultiplePermissionsReport report) {

                        if (report.areAllPermissionsGranted()) {
                            map.setMyLocationEnabled(true);
                        }
                        if (!report.getDeniedPermissionResponses().isEmpty()) {
                            showPermissionDenied();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        token.continuePermissionRequest();
                    }

                })
                .withErrorListener(dexterError -> {

                })
                .onSameThread()
                .check();
        map.getUiSettings().setMyLocationButtonEnabled(false);
        map.getUiSettings().setCompassEnabled(true);
    }

    /**
     * Reconnects straight away whenever the connection is suspended.
     */
    @Override
    public void onConnectionSuspended(int i) {
        apiClient.connect();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getIntent().getExtras();

        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_detail);

        FirebaseAnalytics.getInstance(this);
        binding.setActivity(this);

        if (args != null) {
            // With no ORDER entry, getLong returns 0, which loadOrder then ignores.
            orderId = args.getLong("ORDER");
            // The header shows a fixed label followed by the order id.
            binding.orderNumberText.setText("سفارش شماره " + orderId);
        }

        // Injection has to come before getMapAsync below, because mapFragment is one of the
        // injected fields.
        TrackOrderComponentImpl2.builder()
                .trackOrderModule(new OrderDetailModule(this))
                .appComponent(DetalApplication.from(this).getAppComponent())
                .build().inject(this);

        // Both spinners stay visible until data arrives. loadOrder's result hides progressBar, and
        // showOrderLocation hides mapProgress.
        binding.mapProgress.setVisibility(View.VISIBLE);
        binding.progressBar.setVisibility(View.VISIBLE);

        // Loading the order starts in onMapReady rather than here, because bindOrder and the
        // markers draw on the map.
        mapFragment.getMapAsync((OnMapReadyCallback) this);

        // The client has to exist before onStart, which connects it without a null check.
        setupApiClient();
    }

    @Override
    protected void onStart() {
        super.onStart();
        apiClient.connect();
    }


    @Override
    protected void onStop() {
        super.onStop();

        // Disconnects only a connected client, so onStop does nothing when a connection never
        // completed.
        if (apiClient != null && apiClient.isConnected()) {
            apiClient.disconnect();
        }
    }


    protected void setupApiClient() {

        apiClient = new GoogleApiClient.Builder(this).addConnectionCallbacks((GoogleApiClient.ConnectionCallbacks) this)
                .addOnConnectionFailedListener((GoogleApiClient.OnConnectionFailedListener) this).addApi(LocationServices.API).build();

    }

    public void close() {
        finish();
    }

    /**
     * Needs orderDetail from a successful loadOrder. The order travels as a Parcelable extra named
     * ORDER_ITEMS.
     */
    public void openOrderItems() {
        Intent intent = new Intent(this, OrderItemActivity.class);
        intent.putExtra("ORDER_ITEMS",(Parcelable) orderDetail.getData().getOrder());
        startActivity(intent);
    }

    /**
     * Flips the index between 0 and 1 even before the map is ready. showOrderLocation later
     * applies whichever index is current.
     */
    public void toggleMapType() {

        mapTypeIndex = mapTypeIndex == 0 ? 1 : 0 ;

        if (map != null) {
            map.setMapType(mapTypes[mapTypeIndex]);
        }
    }

    /**
     * Fetches the courier's state for an order, using the TOKEN from the "detal" preferences file
     * or an empty token when none is saved. A successful result wires the call button, sets the
     * title, places the delivery marker and scrolls the step list. A false status shows the server
     * message, and an error offers a retry that calls loadDelivery again with the same id.
     */
    private void loadDelivery(long orderNumber) throws NullPointerException {
        String token = getSharedPreferences("detal",MODE_PRIVATE).getString("TOKEN","");

        viewModel.getTrackDelivery(token,orderNumber).observe(this,result -> {

            if (result.getData() != null) {
                if (result.isStatus()) {

                    TrackDelivery trackDelivery = (TrackDelivery) result.getData();

                    // The click listener is replaced on each result, so a call always uses the
                    // latest delivery's phone.
                    binding.callButton.setOnClickListener(view -> Dexter.withActivity(this)
                            .withPermission(Manifest.permission.CALL_PHONE)
                            .withListener(new CallPermissionListener(this,trackDelivery))
                            .withErrorListener(dexterError -> {

                            })
                            .onSameThread()
                            .check());

                    binding.titleText.setText(trackDelivery.getData().getTitle());

                    // An empty phone hides the button. The label appends the courier name to a
                    // fixed prefix.
                    binding.callButton.setVisibility(trackDelivery.getData().getPhone().isEmpty() ? View.GONE : View.VISIBLE);
                    binding.callButton.setText("تماس با پیک " + trackDelivery.getData().getCourierName());

                    // Both coordinates must be present. trim removes surrounding spaces before
                    // parsing, so " 35.7 " becomes 35.7.
                    if ((trackDelivery.getData().getLocation().getLatitude() != null)
                            && (trackDelivery.getData().getLocation().getLongitude() != null)) {

                        double lat = Double.parseDouble(trackDelivery.getData().getLocation().getLatitude().trim());
                        double lng = Double.parseDouble(trackDelivery.getData().getLocation().getLongitude().trim());

                        showDeliveryMarker(new LatLng(lat,lng));
                    }

                    try {
                        stepAdapter.getItemId(trackDelivery.getData().getStep());
                        // Scrolls to the last step: with 5 items the target is position 4, and an
                        // empty list uses 0.
                        binding.stepList.scrollToPosition(stepAdapter.getItemCount() > 0 ? stepAdapter.getItemCount()-1 : 0);
                    }catch (IndexOutOfBoundsException e) {
                        stepAdapter.getItemId(trackDelivery.getData().getStep());
                        binding.stepList.scrollToPosition(stepAdapter.getItemCount());
                    }

                    runLayoutAnimation(binding.stepList);

                } else {
                    // When status is false, the payload is a DetalMessage, and its text is shown.
                    DetalMessage detalMessage = (DetalMessage) result.getData();
                    showAlert(binding.getRoot(),detalMessage.getMsg(),-1);
                }
            } else {
                if (result.getThrowable() != null) {
                    showConfirmDialog(binding.getRoot(),getString(R.string.error_in_operation),-2,getString(R.string.retry),view -> loadDelivery(orderNumber));
                }
            }
        });

    }

    /**
     * Loads the order for a nonzero id and hides progressBar on any result. On success it stores
     * orderDetail and calls bindOrder. A false status shows the server message, and an error with
     * a throwable offers a retry with the same token and id. No data and no throwable leaves only
     * the spinner hidden.
     */
    private void loadOrder(String token, long orderNumber) throws NullPointerException {

        if(orderNumber == 0) return;

        binding.progressBar.setVisibility(View.VISIBLE);

        viewModel.getOrderDetail(token,orderNumber).observe(this,result -> {

            binding.progressBar.setVisibility(View.GONE);

            if (result.getData() != null) {
                if (result.isStatus()) {

                    orderDetail = (OrderDetail) result.getData();
                    bindOrder(orderDetail);

                } else {
                    DetalMessage detalMessage = (DetalMessage) result.getData();
                    showAlert(binding.getRoot(),detalMessage.getMsg(),-1);
                }
            } else {
                if (result.getThrowable() != null) {
                    showConfirmDialog(binding.getRoot(),getString(R.string.error_in_operation),-2,getString(R.string.retry),view -> loadOrder(token,orderNumber));
                }
            }
        });
    }

    /**
     * Adds the delivery marker on the first call and only moves it afterwards, so retries and
     * repeated results keep a single marker.
     */
    private void showDeliveryMarker(LatLng latLng) {

        if (locationMarker == null) {

            locationMarker = map.addMarker(new MarkerOptions()
                    .position(latLng)
                    .title(getString(R.string.delivery_location))
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.delivery_location)));
        } else {
            locationMarker.setPosition(latLng);
        }
    }

    /**
     * Fills the order texts, then plays a one-second bounce on detailsLayout. The layout becomes
     * visible when the animation starts. Only when it ends does the step list get its layout
     * manager and adapter and loadDelivery start, using the id from the loaded order rather than
     * orderId. The map is centered on the order's main store in the meantime.
     */
    private void bindOrder(final OrderDetail detail) {

        binding.titleText.setText(detail.getData().getOrder().getTitle());
        // A delivery price equal to 0 shows a fixed label instead of a price. Any other value is
        // formatted and given the same currency suffix as the total price.
        binding.deliveryPriceText.setText(detail.getData().getOrder().getDeliveryPrice().equals(new Integer(0)) ? "رایگان" : formatPrice(detail.getData().getOrder().getDeliveryPrice()) + " تومان");
        binding.totalPriceText.setText(formatPrice(detail.getData().getOrder().getTotalPrice()) + " تومان");
        binding.addressText.setText(detail.getData().getOrder().getAddress());

        YoYo.with(Techniques.BounceInUp).duration(1000).withListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
                binding.detailsLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {

                binding.stepList.setLayoutManager(new LinearLayoutManager(OrderDetailActivity.this,LinearLayoutManager.VERTICAL,false));
                binding.stepList.setAdapter(stepAdapter);

                loadDelivery(detail.getData().getOrder().getId());
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }
            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        }).playOn(binding.detailsLayout);

        // The main store's coordinates come from getStore as strings and are parsed here.
        // showOrderLocation then places every marker.
        showOrderLocation(new LatLng(
                Double.parseDouble(detail.getData().getStoreInfo().getStore().getLatitude()),
                Double.parseDouble(detail.getData().getStoreInfo().getStore().getLongitude())));
    }

    /**
     * Runs once the injected fragment has its map. This is the first point where map is set, so
     * everything that draws on the map follows from here.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;

        requestLocationPermission();

        // Reads TOKEN from the injected preferences, defaulting to an empty string.
        loadOrder(preferences.getString("TOKEN",""), orderId);
    }

    /**
     * Moves the camera straight to the point at zoom 12 with no bearing or tilt, and hides
     * mapProgress after 300 ms. It then applies the current map type, asks for location
     * permission, turns off zoom controls, and adds the order marker and the store markers. It
     * runs from bindOrder, so each successful order load adds another set of these markers.
     */
    private void showOrderLocation(LatLng orderLatLng) {

        CameraPosition googlePlex = CameraPosition.builder()
                .target(orderLatLng)
                .zoom(12)
                .bearing(0)
                .tilt(0)
                .build();

        map.moveCamera(CameraUpdateFactory.newCameraPosition(googlePlex));

        new Handler().postDelayed(() -> binding.mapProgress.setVisibility(View.GONE), 300);

        map.setMapType(mapTypes[mapTypeIndex]);

        // Same request as in requestLocationPermission, without its null check, since the map is
        // known to exist here.
        Dexter.withActivity(this)
                .withPermissions(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    @SuppressLint("MissingPermission")
                    public void onPermissionsChecked(MultiplePermissionsReport report) {

                        if (report.areAllPermissionsGranted()) {
                            map.setMyLocationEnabled(true);
                        }
                        if (!report.getDeniedPermissionResponses().isEmpty()) {
                            showPermissionDenied();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        token.continuePermissionRequest();
                    }

                })
                .withErrorListener(dexterError -> {

                })
                .onSameThread()
                .check();
        map.getUiSettings().setZoomControlsEnabled(false);

        map.addMarker(new MarkerOptions()
                .position(orderLatLng)
                .title(getString(R.string.order_location))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_home_black_24dp)));

        addStoreMarkers();
    }

    /**
     * Picasso target that swaps a store marker's icon to the downloaded pin bitmap. onBitmapFailed
     * sets the bundled detal_marker icon instead.
     */
    public class MarkerTarget implements Target {

        public Marker marker;

        MarkerTarget(Marker marker) {
            this.marker = marker;
        }

        @Override
        public void onBitmapFailed(Drawable errorDrawable) {
            marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.detal_marker));
        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {

        }

        /**
         * Equality and hash follow the wrapped marker, so two targets for the same marker count as
         * equal.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj instanceof MarkerTarget) {
                return marker.equals(((MarkerTarget) obj).marker);
            } else {
                return false;
            }
        }
        @Override
        public int hashCode() {
            return marker.hashCode();
        }

        /**
         * Runs when Picasso delivers the image, which may be well after the marker was added.
         */
        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            marker.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap));
        }
    }

    /**
     * The connection and location callbacks below are required by the interfaces this class
     * implements, and their bodies are empty.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    @Override
    public void onConnected(Bundle bundle) {

    }

    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {

    }

    @Override
    public void onProviderEnabled(String s) {

    }

    @Override
    public void onProviderDisabled(String s) {

    }
}

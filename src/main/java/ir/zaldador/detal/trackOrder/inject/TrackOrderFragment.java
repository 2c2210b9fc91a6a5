/*
 * Shows one order's details and live courier tracking on a Google map, with status lists, prices,
 * and payment and call actions. onAttach reads the order id and back flag and injects
 * dependencies; onCreateView binds views, requests the map and schedules a first loadOrder, and
 * onStart registers for EventBus events and loads again. A successful load fills the views through
 * showOrderDetail, which centers the map, adds markers and starts polling. Polling reruns
 * pollRunnable on the shared handler every pollIntervalMs, calling loadTracking to move the
 * courier marker and refresh statuses, until pause, stop, a failed request or a DONE or REJECTED
 * status stops it.
 */
package ir.zaldador.detal.trackOrder.inject;

import android.Manifest;
import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationListener;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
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
import com.google.android.material.snackbar.Snackbar;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import ir.zaldador.detal.DetalApplication;
import ir.zaldador.detal.R;
import ir.zaldador.detal.binding.TrackOrderBinding;
import ir.zaldador.detal.di.TrackOrderModule;
import ir.zaldador.detal.di.component.TrackOrderComponentImpl;
import ir.zaldador.detal.home.HomeActivity;
import ir.zaldador.detal.service.model.DetalMessage;
import ir.zaldador.detal.service.model.OrderDetail;
import ir.zaldador.detal.service.model.Result;
import ir.zaldador.detal.service.model.StatusMessage;
import ir.zaldador.detal.service.model.TrackDelivery;
import ir.zaldador.detal.trackOrder.OrderStatusAdapter;
import ir.zaldador.detal.trackOrder.StatusAdapter;
import ir.zaldador.detal.trackOrder.ToggleState;
import ir.zaldador.detal.trackOrder.orderItems.OrderItemActivity;
import ir.zaldador.detal.util.BaseFragment;
import ir.zaldador.detal.util.DialogHelper;
import ir.zaldador.detal.util.MarkerInfoWindowAdapter;
import ir.zaldador.detal.util.PageStateListener;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TrackOrderFragment extends BaseFragment implements OnMapReadyCallback, GoogleApiClient.ConnectionCallbacks,
	GoogleApiClient.OnConnectionFailedListener, PageStateListener, View.OnClickListener, LocationListener {

    @Inject SharedPreferences.Editor editor;
    /**
     * Holds the "TOKEN" string that setupViews and loadTracking read; a missing key yields an
     * empty string, which is passed on to the view model as is.
     */
    @Inject
    SharedPreferences prefferences;
    @Inject
    Picasso picasso;
    /**
     * Used by loadTracking for status lists when the delivery status is not "P"; productAdapter
     * below gets them when it is "P".
     */
    @Inject
    OrderStatusAdapter timelineAdapter;
    @Inject
    StatusAdapter productAdapter;
    @Inject
    TrackOrderViewModel viewModel;
    /**
     * backEnabled shows and enables the back image. showStatusAlert lets the order-note dialog
     * appear at most once per fragment instance, since it is cleared after the dialog is shown.
     * polling guards startPolling so a second chain of pollRunnable posts is not started on top of
     * a running one.
     */
    boolean backEnabled, showStatusAlert = true, polling = false;
    /**
     * Delay between tracking requests: 10 * 1000 = 10000 ms.
     */
    private int pollIntervalMs = 10 * 1000;
    private GoogleMap map;
    TrackOrderBinding binding;
    private GoogleApiClient apiClient;
    /**
     * Set only when loadOrder succeeds with data; addStoreMarkers and openOrderItems dereference
     * it, so they need a finished load first.
     */
    OrderDetail orderDetail;
    String token;
    /**
     * Created in setupViews on the main thread. pollRunnable posts itself here and stopPolling
     * removes it from this same handler, so the removal only reaches posts made through this
     * field.
     */
    private Handler handler;
    /**
     * Starts at 0; onAttach overwrites it from the arguments and loadOrder overwrites it with the
     * id the server returns.
     */
    long orderId = 0;
    SupportMapFragment mapFragment;


    // Connects the Google API client used for location services
    protected void connectApiClient() {
        // The casts only select the listener interfaces this class already implements; the client
        // is built with the location services API and connected right away.
        apiClient = new GoogleApiClient.Builder(getBaseActivity()).addConnectionCallbacks((GoogleApiClient.ConnectionCallbacks) this)
            .addOnConnectionFailedListener((GoogleApiClient.OnConnectionFailedListener) this).addApi(LocationServices.API).build();
        apiClient.connect();
    }

    /**
     * For each store, the latitude and longitude strings are parsed, so a non-numeric value throws
     * NumberFormatException out of the loop. With no map the strings are still parsed but no
     * marker is made. The same kind of info window adapter is set again on each pass, and the
     * marker's tag holds the Picasso target because Picasso keeps only a weak reference to a
     * Target, which would otherwise be collected before the pin image arrives.
     */
    private void addStoreMarkers() {
        for (OrderDetail.Store_ store : orderDetail.getData().getStoreInfo().getStores()) {
            LatLng latLng = new LatLng(Double.parseDouble(store.getLatitude()), Double.parseDouble(store.getLongitude()));
            MarkerOptions markerOption = new MarkerOptions();
            markerOption.position(latLng).title(store.getStoreName());
            markerOption.snippet(store.getStoreName());
            if (map != null) {
                Marker marker = map.addMarker(markerOption);
                map.setInfoWindowAdapter(new MarkerInfoWindowAdapter(getLayoutInflater(), getBaseActivity()));
                marker.showInfoWindow();
                MarkerTarget markerTarget = new MarkerTarget(marker);
                Picasso.with(getBaseActivity()).load(store.getStorePin()).into(markerTarget);
                marker.setTag(markerTarget);
            }
        }
    }

    /**
     * Needs binding and the injected fields, so it runs after inflation in onCreateView and before
     * connectApiClient and the first loadOrder, which rely on the token and handler set here.
     */
    private void setupViews() {
        binding.imgStep1.setVisibility(backEnabled ? View.VISIBLE : View.INVISIBLE);
        binding.imgStep1.setEnabled(backEnabled);
        binding.imgStep1.setOnClickListener(view -> getBaseActivity().finish());
        mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync((OnMapReadyCallback) this);
        // The token is read once here for loadOrder; loadTracking reads it again on each call.
        token = prefferences.getString("TOKEN", "");
        timelineAdapter.setTrackingMode(true);
        binding.rvItems.setAdapter(timelineAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseActivity(), LinearLayoutManager.VERTICAL, false);
        binding.rvItems.setLayoutManager(linearLayoutManager);
        // Stacking from the end fills the timeline list from the bottom, so the newest entries
        // added at the end stay in view.
        linearLayoutManager.setStackFromEnd(true);
        binding.rvSteps.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rvSteps.setAdapter(productAdapter);
        handler = new Handler();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_track_order, container, false);
        View view = binding.getRoot();
        // The layout's viewModel variable is bound to this fragment itself, not to
        // TrackOrderViewModel.
        binding.setViewModel(this);
        setupViews();
        connectApiClient();
        // This load is posted on a separate new Handler, so stopPolling cannot cancel it; onStart
        // also calls loadOrder, so at start two loads run.
        new Handler().postDelayed(() -> loadOrder(token, orderId), 500L);
        return view;
    }

    // Page 4 is the tracking page; reload the given order when it is shown
    public void onStateChanged(int state, int orderId) {
        if (state == 4) {
            // The field orderId changes only once the load succeeds. The running chain is stopped,
            // so the load's result starts a single new one.
            stopPolling();
            loadOrder(token, orderId);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        if (apiClient != null && apiClient.isConnected()) {
            apiClient.disconnect();
        }
        stopPolling();

    }

    /**
     * orderId and backEnabled are also kept in the arguments Bundle, so a fragment recreated
     * from saved state keeps them.
     */
    public static TrackOrderFragment newInstance(boolean backEnabled, long orderId) {
        // The fields are set directly as well as through the arguments, so values are available
        // before onAttach runs; onAttach then reads the arguments with these same values as
        // defaults.
        Bundle args = new Bundle();
        args.putLong("ORDER_ID", orderId);
        args.putBoolean("BACK_ENABLED", backEnabled);
        TrackOrderFragment fragment = new TrackOrderFragment();
        fragment.orderId = orderId;
        fragment.backEnabled = backEnabled;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getArguments() != null) {
            // The current field value is the default, so a missing key leaves what newInstance
            // set.
            orderId = getArguments().getLong("ORDER_ID", orderId);
            backEnabled = getArguments().getBoolean("BACK_ENABLED", backEnabled);
        }
        // Builds the component from a module wrapping this fragment and the application's
        // component, then fills every @Inject field; onAttach runs before onCreateView, so
        // setupViews finds them set.
        TrackOrderComponentImpl.builder().trackOrderModule(new TrackOrderModule(TrackOrderFragment.this)).appComponent(DetalApplication.from(getBaseActivity()).getAppComponent()).build().inject(this);
    }

    private void showOrderDetail(OrderDetail orderDetail) throws NullPointerException {
        // The note dialog needs all of: showStatusAlert still true, a status other than DONE or
        // REJECTED, a non-empty note and a payment method other than "P". lastMessage is updated
        // whenever these hold, but the dialog shows and the flag clears only when the activity is
        // HomeActivity on page 4, so a later load retries it.
        if (showStatusAlert &&
            !orderDetail.getData().getOrder().getStatus().equalsIgnoreCase("DONE") &&
            !orderDetail.getData().getOrder().getStatus().equalsIgnoreCase("REJECTED") &&
            !orderDetail.getData().getOrder().getNote().isEmpty() &&
            !orderDetail.getData().getOrder().getPaymentMethod().equalsIgnoreCase("P")) {
            lastMessage = orderDetail.getData().getOrder().getNote();
            if (getActivity() instanceof HomeActivity && ((HomeActivity) getActivity()).getCurrentPage() == 4) {
                new DialogHelper(getBaseActivity()).showInfoDialog(getString(R.string.attention), lastMessage, getString(R.string.bashe));
                showStatusAlert = false;
            }
        }
        binding.txtTitle.setText(orderDetail.getData().getOrder().getTitle());
        // A zero price shows the fixed free label; any other value is formatted and given the
        // currency suffix.
        binding.txtDelivery.setText(orderDetail.getData().getOrder().getPrice().equals(0) ? "رایگان" : formatPrice(orderDetail.getData().getOrder().getPrice()) + " تومان");
        binding.txtPhone.setText(formatPrice(orderDetail.getData().getOrder().getTotal()) + " تومان");
        binding.txtTotal.setText(formatPrice(orderDetail.getData().getOrder().getTotal()) + " تومان");
        binding.txtCourier.setText(formatPrice(orderDetail.getData().getOrder().getPrice()) + " تومان");
        binding.txtHelp.setText(formatPrice(orderDetail.getData().getOrder().getServiceFee()) + " تومان");
        binding.txtDriver.setText(orderDetail.getData().getOrder().getRecipientName());
        binding.imgStep2.setVisibility(orderDetail.getData().getOrder().getPaymentMethod().equalsIgnoreCase("P") ? View.INVISIBLE : View.VISIBLE);
        binding.imgStep2.setEnabled(!orderDetail.getData().getOrder().getPaymentMethod().equalsIgnoreCase("P"));
        // Elapsed minutes use integer division plus one, so 125 s gives 125/60 + 1 = 3 and 0 s
        // gives 1; the shown value is never zero.
        binding.txtTime.setText(getString(R.string.order_elapsed_time, orderDetail.getData().getOrder().getElapsedSeconds() / 60 + 1));
        // Here the minutes are truncated with nothing added: 1799 s gives 29.
        binding.txtEta.setText(getString(R.string.order_max_delivery, (orderDetail.getData().getOrder().getMaxDeliverySeconds() / 60)));
        // DONE and REJECTED are terminal: the footer is hidden and polling stops at once, before
        // the animation below ends.
        if (orderDetail.getData().getOrder().getStatus().equalsIgnoreCase("DONE") || orderDetail.getData().getOrder().getStatus().equalsIgnoreCase("REJECTED")) {
            binding.llFooter.setVisibility(View.GONE);
            stopPolling();
        } else {
            binding.llFooter.setVisibility(View.VISIBLE);
        }
        // Both branches run the same payment-button and polling checks; with the animation they
        // wait until the 1000 ms bounce ends.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            YoYo.with(Techniques.BounceInUp).duration(1000L).withListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // The details panel becomes visible as the bounce starts, so it is not shown
                    // hidden during the animation.
                    binding.llDetails.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // The pay buttons appear only when the status is WAITNING_PAYMENT, as spelled
                    // here, and the payment URL is non-null and non-empty; otherwise both are
                    // removed with GONE.
                    if (orderDetail.getData().getOrder().getPaymentUrl() != null && orderDetail.getData().getOrder().getStatus().equalsIgnoreCase("WAITNING_PAYMENT") && !orderDetail.getData().getOrder().getPaymentUrl().isEmpty()) {
                        binding.txtStatus.setVisibility(View.VISIBLE);
                        binding.txtDate.setVisibility(View.VISIBLE);
                        // Amount to pay is total minus discount plus delivery price; for total
                        // 50000, discount 5000 and price 10000 the label shows 55000.
                        int sum = orderDetail.getData().getOrder().getTotal() - orderDetail.getData().getOrder().getDiscount() + orderDetail.getData().getOrder().getPrice();
                        binding.txtStatus.setText("پرداخت (" + formatPrice(sum) + " تومان)");
                        binding.txtDate.setText("پرداخت (" + formatPrice(sum) + " تومان)");
                        // Opens the payment URL with ACTION_VIEW, which hands it to whichever app
                        // handles that link.
                        View.OnClickListener pay = v -> {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(orderDetail.getData().getOrder().getPaymentUrl()));
                            startActivity(intent);
                        };
                        binding.txtStatus.setOnClickListener(pay);
                        binding.txtDate.setOnClickListener(pay);
                    } else {
                        binding.txtStatus.setVisibility(View.GONE);
                        binding.txtDate.setVisibility(View.GONE);
                    }
                    if (!orderDetail.getData().getOrder().getStatus().equalsIgnoreCase("DONE") &&
                        !orderDetail.getData().getOrder().getStatus().equalsIgnoreCase("REJECTED")) {
                        // The flag check keeps a load that arrives while polling from starting a
                        // second chain.
                        if (!polling) {
                            startPolling();
                        }
                    } else {
                        stopPolling();
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            }).playOn(binding.llDetails);
        } else {

            if (orderDetail.getData().getOrder().getPaymentUrl() != null && orderDetail.getData().getOrder().getStatus().equalsIgnoreCase("WAITNING_PAYMENT") && !orderDetail.getData().getOrder().getPaymentUrl().isEmpty()) {
                binding.txtStatus.setVisibility(View.VISIBLE);
                binding.txtDate.setVisibility(View.VISIBLE);
                // In this branch the pay label shows the service fee instead of the computed sum.
                binding.txtStatus.setText("پرداخت (" + formatPrice(orderDetail.getData().getOrder().getServiceFee()) + " تومان)");
                binding.txtDate.setText("پرداخت (" + formatPrice(orderDetail.getData().getOrder().getServiceFee()) + " تومان)");
                View.OnClickListener pay = v -> {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(orderDetail.getData().getOrder().getPaymentUrl()));
                    startActivity(intent);
                };
                binding.txtStatus.setOnClickListener(pay);
                binding.txtDate.setOnClickListener(pay);
            } else {
                binding.txtStatus.setVisibility(View.GONE);
                binding.txtDate.setVisibility(View.GONE);
            }
            if (!orderDetail.getData().getOrder().getStatus().equalsIgnoreCase("DONE") &&
                !orderDetail.getData().getOrder().getStatus().equalsIgnoreCase("REJECTED")) {
                if (!polling) {
                    startPolling();
                }
            } else {
                stopPolling();
            }
        }
        // The map is centered on the store-info location, whose strings are parsed here;
        // non-numeric values throw NumberFormatException out of showOrderDetail after the views
        // above are filled.
        showLocation(new LatLng(Double.parseDouble(orderDetail.getData().getStoreInfo().getLocation().getLatitude()),
            Double.parseDouble(orderDetail.getData().getStoreInfo().getLocation().getLongitude())));
    }

    private void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getBaseActivity().getPackageName(), null);
        intent.setData(uri);
        // Opens this app's system details page, where location permission can be granted by hand;
        // request code 101 is passed.
        startActivityForResult(intent, 101);
    }

    private void showPermissionDialog() {
        DialogHelper dialogHelper = new DialogHelper(getBaseActivity());
        // Only the positive choice has an action, opening the app settings; the negative one just
        // closes the dialog.
        dialogHelper.showConfirmDialog(getString(R.string.get_permission), getString(R.string.detal_required_your_permission), getString(R.string.bashe), getString(R.string.not_allow), v -> {
            openAppSettings();
        });
    }

    private void requestLocationPermission() {
        // Returns early without a map, since the settings after the check touch map.
        if (map == null) return;
        Dexter.withActivity(getBaseActivity())
            .withPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .withListener(new MultiplePermissionsListener() {
                @Override
                @SuppressLint("MissingPermission")
                public void onPermissionsChecked(MultiplePermissionsReport report) {
                    // On a full grant the my-location layer is set to false; any denied permission
                    // brings up the dialog that leads to app settings.
                    if (report.areAllPermissionsGranted()) {
                        map.setMyLocationEnabled(false);
                    }
                    if (!report.getDeniedPermissionResponses().isEmpty()) {
                        showPermissionDialog();
                    }
                }

                @Override
                public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                    // The request goes ahead without showing any rationale first.
                    token.continuePermissionRequest();
                }
            }).withErrorListener(error -> {
        }).onSameThread().check();
        // These map settings are applied right after the check is issued, whatever its result.
        map.getUiSettings().setMyLocationButtonEnabled(false);
        map.getUiSettings().setCompassEnabled(true);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Stored before requesting permission, because requestLocationPermission and later marker
        // calls return early or skip work while map is null.
        map = googleMap;
        requestLocationPermission();
    }

    private void showLocation(LatLng pinLocation) {
        // Zoom 13.5, north-up and flat; moveCamera jumps there without animation.
        CameraPosition cp = CameraPosition.builder().target(pinLocation).zoom(13.5f).bearing(0).tilt(0).build();
        if (map != null) {
            map.moveCamera(CameraUpdateFactory.newCameraPosition(cp));
            // Reapplies the type chosen through toggleMapType, so a reload keeps the user's
            // choice.
            map.setMapType(mapTypes[mapTypeIndex]);
        }
        // The logo overlay is hidden 300 ms later, even when there is no map.
        new Handler().postDelayed(() -> {
            binding.imgLogo.setVisibility(View.GONE);
        }, 300);
        // The permission check runs again on every showLocation, that is on each successful order
        // load, with the same handling as requestLocationPermission.
        Dexter.withActivity(getBaseActivity()).withPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .withListener(new MultiplePermissionsListener() {
                @Override
                @SuppressLint("MissingPermission")
                public void onPermissionsChecked(MultiplePermissionsReport report) {
                    if (report.areAllPermissionsGranted()) {
                        if (map != null) map.setMyLocationEnabled(false);
                    }
                    if (!report.getDeniedPermissionResponses().isEmpty()) {
                        showPermissionDialog();
                    }
                }

                @Override
                public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                    token.continuePermissionRequest();
                }
            }).withErrorListener(error -> {
        }).onSameThread().check();
        if (map != null) map.getUiSettings().setZoomControlsEnabled(false);
        // The order's own location gets the home icon; store markers follow, so all are re-added
        // after loadOrder cleared the map.
        if (map != null)
            map.addMarker(new MarkerOptions().position(pinLocation).title(getString(R.string.order_location)).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_home_black_24dp)));
        addStoreMarkers();
    }

    @Override
    public void onConnected(Bundle bundle) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    public void openOrderItems() {
        Intent intent = new Intent(getBaseActivity(), OrderItemActivity.class);
        // Needs orderDetail from a finished load; the order object is passed as a Parcelable extra
        // under ORDER_ITEMS.
        intent.putExtra("ORDER_ITEMS", (Parcelable) orderDetail.getData().getOrder());
        startActivity(intent);
    }

    /**
     * The flag is set before the first run, which executes at once on the caller's thread and
     * posts the following ones; pollRunnable is assigned when the fragment is built, so the null
     * check only guards the field.
     */
    void startPolling() {
        if (!polling && pollRunnable != null) {
            polling = true;
            pollRunnable.run();
        }
    }

    /**
     * Removes only posts that are still pending. Before setupViews has created the handler nothing
     * is removed and polling stays as it was.
     */
    void stopPolling() {
        if (handler != null && pollRunnable != null) {
            handler.removeCallbacks(pollRunnable);
            polling = false;
        }
    }

    /**
     * Index 0 is satellite and 1 is normal; the index starts at 1, so the map opens in normal
     * mode.
     */
    private final int[] mapTypes = new int[]{GoogleMap.MAP_TYPE_SATELLITE, GoogleMap.MAP_TYPE_NORMAL};
    private int mapTypeIndex = 1;

    public void toggleMapType() {
        // Flips between the two entries: 1 becomes 0 and 0 becomes 1.
        mapTypeIndex = mapTypeIndex == 0 ? 1 : 0;
        if (map != null) {
            map.setMapType(mapTypes[mapTypeIndex]);
        }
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

    /**
     * Picasso target that puts the loaded store pin on one marker. Equality and hash code follow
     * the wrapped marker, so two targets for the same marker compare equal.
     */
    public class MarkerTarget implements Target {
        Marker marker;

        MarkerTarget(Marker marker) {
            this.marker = marker;
        }

        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            try {
                // An IllegalArgumentException here is swallowed, leaving the marker's current
                // icon.
                marker.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap));
            } catch (IllegalArgumentException e) {
            }
        }

        @Override
        public void onBitmapFailed(Drawable errorDrawable) {
            try {
                // When the pin cannot be loaded, the bundled marker drawable is used instead.
                marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.detal_marker));
            } catch (IllegalArgumentException e) {
            }

        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {

        }

        @Override
        public boolean equals(Object o) {
            if (o instanceof MarkerTarget) {
                Marker oMarker = ((MarkerTarget) o).marker;
                return marker.equals(oMarker);
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            return marker.hashCode();
        }
    }

    /**
     * Counts consecutive failed order loads in loadOrder; any response with data resets it.
     */
    int retryCount = 0;
    /**
     * The single courier marker; loadOrder sets it back to null when it clears the map, so the
     * next tracking result adds a new one.
     */
    Marker deliveryMarker = null;

    /**
     * The last order note that met the conditions for the dialog in showOrderDetail.
     */
    private String lastMessage = "";

    /**
     * A sticky subscription, so a StatusMessage posted before registration in onStart is delivered
     * on registering, on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void paymentResult(StatusMessage messageEvents) throws NullPointerException {
        StatusMessage stickyEvent = EventBus.getDefault().getStickyEvent(StatusMessage.class);
        // Only acts while a sticky StatusMessage is still stored. Only target 2 is handled; status
        // 1 shows the success dialog, 0 the failure dialog, and other values show nothing.
        if (stickyEvent != null) {
            DialogHelper dialogHelper = new DialogHelper(getBaseActivity());
            if (messageEvents.getTarget() == 2) {
                switch (messageEvents.getStatus()) {
                    case 1:
                        dialogHelper.showInfoDialog(getString(R.string.attention), getString(R.string.order_payment_was_successful), getString(R.string.bashe));
                        break;
                    case 0:
                        dialogHelper.showInfoDialog(getString(R.string.attention), getString(R.string.order_payment_was_unsuccessful), getString(R.string.bashe));
                        break;
                }

            }
        }
    }

    /**
     * The first call adds the marker; any exception, such as from a null map, is printed and
     * deliveryMarker stays null, so the next call tries again. Later calls reset the icon and move
     * the existing marker.
     */
    private void updateDeliveryMarker(LatLng latLng) {
        if (deliveryMarker == null) {
            try {
                deliveryMarker = map.addMarker(new MarkerOptions().position(latLng).title(getString(R.string.delivery_location)).icon(BitmapDescriptorFactory.fromResource(R.drawable.delivery_location)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                deliveryMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.delivery_location));
                deliveryMarker.setPosition(latLng);
            } catch (IllegalArgumentException ignore) {
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with unregister in onStop. Loading on every start refreshes the order each time
        // the fragment becomes visible again.
        EventBus.getDefault().register(this);
        loadOrder(token, orderId);
    }

    @Subscribe
    public void setRefreshStatus(ToggleState state) {
        if (!state.getSuccess()) {
            stopPolling();
        }
    }

    // Loads the delivery tracking and schedules the next run
    Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                loadTracking(orderId);
            } catch (Exception ignore) {
            } finally {
                if (handler == null) handler = new Handler();
                if (pollRunnable != null) {
                    handler.postDelayed(pollRunnable, pollIntervalMs);
                }
            }
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        // onResume does not restart polling; the next successful loadOrder, as from onStart or
        // onStateChanged, starts it again.
        stopPolling();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Each call fetches a fresh LiveData from the view model and observes it with the fragment as
     * lifecycle owner. A successful result updates the courier call button, title, marker, times
     * and status lists, and stops polling on a terminal order status. A result with a server
     * message or an error stops polling and shows an indefinite snackbar whose retry runs
     * loadTracking once, without restarting polling.
     */
    private void loadTracking(long orderId) throws NullPointerException {
        Log.i("testTracking", orderId + "");
        String token = prefferences.getString("TOKEN", "");
        LiveData<Result> liveData1 = viewModel.getTrackDelivery(token, orderId);
        liveData1.observe(this, result -> {
            if (result.getData() != null) {
                if (result.isStatus()) {
                    TrackDelivery trackDelivery = (TrackDelivery) result.getData();
                    View.OnClickListener onCallClickListener = v -> {
                        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + trackDelivery.getData().getPhone())));
                    };
                    binding.btnCallCourier.setOnClickListener(onCallClickListener);
                    // A non-empty rate replaces the order title set by showOrderDetail.
                    if(trackDelivery.getData().getRate()!=null&&!trackDelivery.getData().getRate().isEmpty()){
                        binding.txtTitle.setText(trackDelivery.getData().getRate());
                    }
                    // The call button is removed when there is no phone number, so its dial
                    // listener cannot be reached with an empty number.
                    binding.btnCallCourier.setVisibility((trackDelivery.getData().getPhone() == null || trackDelivery.getData().getPhone().isEmpty()) ? View.GONE : View.VISIBLE);
                    binding.btnCallCourier.setText("تماس با پیک " + trackDelivery.getData().getCourierName());
                    // The marker moves only when the delivery status is not "P" and both
                    // coordinate strings exist; they are trimmed before parsing, and a non-numeric
                    // value is printed and leaves the marker where it was.
                    if (trackDelivery != null && !trackDelivery.getData().getDeliveryStatus().equalsIgnoreCase("P") &&
                        trackDelivery.getData().getLocation().getLatitude() != null && trackDelivery.getData().getLocation().getLongitude() != null
                        ) {
                        try {
                            updateDeliveryMarker(new LatLng(Double.parseDouble(trackDelivery.getData().getLocation().getLatitude().trim()),
                                Double.parseDouble(trackDelivery.getData().getLocation().getLongitude().trim())));
                        } catch (NumberFormatException numberEx) {
                            numberEx.printStackTrace();
                        }
                    }
                    binding.imgStep2.setVisibility(trackDelivery.getData().getDeliveryStatus().equalsIgnoreCase("P") ? View.INVISIBLE : View.VISIBLE);
                    binding.imgStep2.setEnabled(!trackDelivery.getData().getDeliveryStatus().equalsIgnoreCase("P"));
                    // Same minutes formula as in showOrderDetail: 59 s gives 0 + 1 = 1.
                    binding.txtTime.setText(getString(R.string.order_elapsed_time, trackDelivery.getData().getElapsedSeconds() / 60 + 1));
                    binding.txtTime.setVisibility(View.VISIBLE);
                    binding.txtEta.setVisibility(View.VISIBLE);
                    try {
                        // Status "P" fills the product list, any other status replaces the
                        // timeline; an IndexOutOfBoundsException from either adapter is swallowed.
                        if (trackDelivery.getData().getDeliveryStatus().equalsIgnoreCase("P"))
                            productAdapter.setStatuses(trackDelivery.getData().getStatuses());
                        else
                            timelineAdapter.replaceStatuses(trackDelivery.getData().getStatuses());
                    } catch (IndexOutOfBoundsException ignore) {
                    }
                    // A null order status leaves the footer and polling as they were.
                    if (trackDelivery.getData().getOrderStatus() != null) {
                        if (trackDelivery.getData().getOrderStatus().equalsIgnoreCase("DONE") || trackDelivery.getData().getOrderStatus().equalsIgnoreCase("REJECTED")) {
                            binding.llFooter.setVisibility(View.GONE);
                            stopPolling();
                        } else {
                            binding.llFooter.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    stopPolling();
                    View.OnClickListener onClickListener = view1 -> {
                        loadTracking(orderId);
                    };
                    showConfirmDialog(getView(), (((DetalMessage) result.getData()).getMsg()), Snackbar.LENGTH_INDEFINITE, getString(R.string.retry), onClickListener);
                }
            } else if (result.getThrowable() != null) {
                View.OnClickListener onClickListener = view1 -> {
                    loadTracking(orderId);
                };
                showConfirmDialog(getView(), getString(R.string.error_in_operation), Snackbar.LENGTH_INDEFINITE, getString(R.string.retry), onClickListener);
                stopPolling();
            }
        });
    }

    @Override
    public void onConnectionSuspended(int i) {
        // A suspended connection is simply reconnected.
        apiClient.connect();
    }

    public void showCallCenterDialog() {
        DialogHelper dialogHelper = new DialogHelper(getActivity());
        // Only the yes choice opens the dialer with the call-center number filled in; nothing is
        // dialed until the user confirms there.
        dialogHelper.showConfirmDialog(getString(R.string.call_center_title), getString(R.string.call_detal), getString(R.string.yes), getString(R.string.no), view -> {
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:5550100")));
        });
    }

    /**
     * Clears the map and forgets the courier marker first, so showOrderDetail redraws all markers
     * on a clean map. A result with order data fills the header, stores the detail and server
     * order id, picks the flipper page and starts polling; a result without order data shows page
     * 1. An error retries on its own, and after five attempts in a row have failed, a snackbar
     * offers a manual retry.
     */
    private void loadOrder(String token, long orderId) {
        if (map != null) {
            map.clear();
            deliveryMarker = null;
        }
        binding.rlLoading.setVisibility(View.VISIBLE);
        viewModel.getOrderDetail(token, orderId).observe(this, result -> {
            binding.rlLoading.setVisibility(View.GONE);
            if (result.getData() != null) {
                retryCount = 0;
                if (result.isStatus()) {
                    OrderDetail orderDetail = (OrderDetail) result.getData();
                    if (orderDetail != null) {
                        if (orderDetail.getData() != null) {
                            binding.imgStep2.setVisibility(View.VISIBLE);
                            binding.imgStep2.setEnabled(true);
                            binding.txtPrice.setText("سفارش شماره " + orderDetail.getData().getOrder().getOrderId());
                            this.orderDetail = orderDetail;
                            this.orderId = this.orderDetail.getData().getOrder().getOrderId();
                            // Flipper pages: 2 for payment method "P", 0 for others, and 1 when
                            // the response has no order data.
                            binding.viewFlipper.setDisplayedChild(orderDetail.getData().getOrder().getPaymentMethod().equals("P") ? 2 : 0);
                            showOrderDetail(this.orderDetail);
                            if (!polling) {
                                startPolling();
                            }
                        } else {
                            binding.imgStep2.setVisibility(View.INVISIBLE);
                            binding.imgStep2.setEnabled(false);
                            binding.txtPrice.setText("پیگیری سفارش");
                            binding.viewFlipper.setDisplayedChild(1);
                        }
                    } else {
                        // Calls loadOrder again at once with the same token and id.
                        loadOrder(token, orderId);
                    }
                } else {
                    // A refused request shows the server's message briefly, with no retry.
                    showAlert(binding.getRoot(), ((DetalMessage) result.getData()).getMsg(), Snackbar.LENGTH_SHORT);
                }
            } else if (result.getThrowable() != null) {
                // With retryCount starting at 0, failures one to four trigger retries 2 to 5; the
                // fifth failure makes it 5, resets it and shows the retry snackbar.
                retryCount++;
                if (retryCount < 5) {
                    loadOrder(token, orderId);
                } else {
                    retryCount = 0;
                    View.OnClickListener onClickListener = view -> {
                        loadOrder(token, orderId);
                    };
                    showConfirmDialog(getView(), getString(R.string.error_in_operation), Snackbar.LENGTH_INDEFINITE, getString(R.string.retry), onClickListener);
                }
            }
        });
    }
}

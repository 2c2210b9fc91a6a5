package ir.zaldador.detal.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import ir.zaldador.detal.Host;
import ir.zaldador.detal.R;
import ir.zaldador.detal.address.addNewAddress.AddNewAddressActivity;
import ir.zaldador.detal.address.userAddressList.AddressListActivity;
import ir.zaldador.detal.basket.BasketActivity;
import ir.zaldador.detal.order.Shopper;
import ir.zaldador.detal.selectDeliveryType.DeliveryTypeActivity;

/** Choose or add the delivery address. */
@RunWith(RobolectricTestRunner.class)
public class AddressChoiceJobTest {

    static final LatLng INSIDE = new LatLng(37.5261, 45.0628), OUTSIDE = new LatLng(37.60, 45.20);

    /**
     * JUnit makes a new instance per test method, so each test gets its own Host.
     */
    private final Host host = new Host();
    private Account account;

    @After
    public void tearDown() {
        // Runs after failing tests too, so one test's host never leaks into the next.
        host.stop();
    }

    /** Signed in, with one saved address and a burger in the basket, on the address list the basket's pay opens. */
    private Activity openList() {
        // Location permissions are granted on the application before any screen starts, so screens
        // that check them find them held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        account = new Account(host, "09121110002");
        account.addAddress("محل کار", "خیابان امام، کوچه ۳", 37.53, 45.06);
        // Puts one item in the basket through Shopper, so the basket has something to continue
        // with.
        Shopper.add(2, "برگر لند", 0, 0, 2001, "چیزبرگر", null, 85000, 85000, 1);
        host.start(new Intent(Host.context(), BasketActivity.class));
        // run(0) hands back the activity in front, here the basket just started.
        tap(host.run(0), "ادامه خرید");
        Activity list = host.run(0);
        assertTrue(list instanceof AddressListActivity);
        host.await(() -> shows(list, "خیابان امام، کوچه ۳"));
        return list;
    }

    /** The add screen, opened from the list's "other" type button. */
    private AddNewAddressActivity openAdd(Activity list) {
        tap(list, "سایر");
        // The longer run gives the add screen time to start and come to the front.
        Activity add = host.run(1000);
        assertTrue(add instanceof AddNewAddressActivity);
        return (AddNewAddressActivity) add;
    }

    static boolean shows(Activity activity, String text) {
        // Searches the whole window, so texts in any part of the screen count.
        return Host.texts(activity.getWindow().getDecorView()).contains(text);
    }

    /** Taps the view showing this text, as a finger there. */
    static void tap(Activity activity, String text) {
        Host.tap(activity.getWindow().getDecorView(), text);
    }

    /** The map the screen's map fragment handed out. */
    static GoogleMap map(Activity activity) {
        // A one-slot array lets the callback lambda store the map. Idling the main looper delivers
        // that callback before the read; if it never runs, null is returned.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        ShadowLooper.idleMainLooper();
        return map[0];
    }

    /** Moves the map under the screen's pin to this point and taps the add button. */
    static void pick(Activity activity, LatLng point) {
        // Camera position with zoom 14, tilt 0 and bearing 0, centred exactly on the given point.
        map(activity).moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(point, 14, 0, 0)));
        tap(activity, "انتخاب این نقطه");
        // Idling runs whatever the tap posted, so callers can assert right away.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Sets the text directly, without key events; the cast fails if the id is not an EditText.
     */
    static void type(Activity activity, int field, String text) {
        ((EditText) activity.findViewById(field)).setText(text);
    }

    @Test
    public void job() {
        Activity list = openList();
        AddNewAddressActivity add = openAdd(list);
        GoogleMap map = map(add);
        // The add screen is expected to open centred on this fixed point, with a first polygon of
        // 21 vertices.
        assertEquals(new LatLng(37.526070, 45.062826), map.getCameraPosition().target);
        assertEquals(21, map.getPolygons().get(0).getPoints().size());

        pick(add, INSIDE);
        type(add, R.id.edtAlias, "خانه مادر");
        type(add, R.id.edtApartman, "آفتاب");
        type(add, R.id.edtFloor, "۲");
        type(add, R.id.edtNo, "۹");
        type(add, R.id.edtFullAddress, "خیابان طالقانی، پلاک ۹");
        add.findViewById(R.id.btnAddnewAddress).performClick();
        // The save reply arrives as a dialog, so the test waits for one before reading its text.
        host.await(() -> Host.shownDialog() != null);
        assertEquals("آدرس ذخیره شد", host.dialog());
        // Index 1 is the address just added, after the one openList saved.
        JsonObject saved = account.addresses().get(1).getAsJsonObject();
        assertEquals("خانه مادر", saved.get("nickname").getAsString());
        assertEquals("37.5261", saved.get("latitude").getAsString());
        assertEquals("45.0628", saved.get("longitude").getAsString());
        assertEquals("آفتاب", saved.get("apartment_name").getAsString());
        assertEquals("۲", saved.get("floor").getAsString());
        assertEquals("۹", saved.get("no").getAsString());
        assertEquals("خیابان طالقانی، پلاک ۹", saved.get("address").getAsString());

        // After saving, the add screen is gone and the same list instance is in front again.
        assertSame(list, host.run(100));
        host.await(() -> shows(list, "خیابان طالقانی، پلاک ۹"));
        tap(list, "خانه مادر");
        Activity delivery = host.run(100);
        assertTrue(delivery instanceof DeliveryTypeActivity);
        // The delivery screen receives the chosen address through intent extras; the default of 0
        // would mean the id was missing.
        assertEquals(saved.get("id").getAsInt(), delivery.getIntent().getIntExtra("ADDRESS_ID", 0));
        assertEquals("خیابان طالقانی، پلاک ۹", delivery.getIntent().getStringExtra("ADDRESS_FULL_ADDRESS"));
    }

    @Test
    public void onlyAPointInsideTheServiceAreaOpensTheForm() {
        AddNewAddressActivity add = openAdd(openList());
        pick(add, OUTSIDE);
        assertEquals("لطفا محلی درون محدوده خدمات انتخاب کنید", host.dialog());
        // After an outside pick, the address form stays hidden.
        assertEquals(View.GONE, add.findViewById(R.id.dialog_add_address).getVisibility());
        pick(add, INSIDE);
        // The inside pick shows no dialog and opens the form.
        assertNull(Host.shownDialog());
        assertEquals(View.VISIBLE, add.findViewById(R.id.dialog_add_address).getVisibility());
    }

    @Test
    public void nicknameAndAddressAreRequired() {
        AddNewAddressActivity add = openAdd(openList());
        pick(add, INSIDE);
        type(add, R.id.edtFullAddress, "خیابان طالقانی، پلاک ۹");
        add.findViewById(R.id.btnAddnewAddress).performClick();
        // The first click has only the full address filled, so the nickname field carries the
        // error.
        assertEquals("نام آدرس را وارد کنید", ((EditText) add.findViewById(R.id.edtAlias)).getError().toString());
        type(add, R.id.edtAlias, "خانه مادر");
        type(add, R.id.edtFullAddress, "");
        add.findViewById(R.id.btnAddnewAddress).performClick();
        // Only a non-empty error is asserted for the full-address field.
        assertTrue(((EditText) add.findViewById(R.id.edtFullAddress)).getError().length() > 0);
        host.run(500);
        assertEquals(View.VISIBLE, add.findViewById(R.id.dialog_add_address).getVisibility());
        assertEquals(1, account.addresses().size());
    }
}

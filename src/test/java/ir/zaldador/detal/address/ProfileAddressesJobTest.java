package ir.zaldador.detal.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import ir.zaldador.detal.Host;
import ir.zaldador.detal.R;
import ir.zaldador.detal.address.addNewAddress.AddNewAddressActivity;
import ir.zaldador.detal.address.userAddressList.AddressListActivity;
import ir.zaldador.detal.util.BaseActivity;

/** Manage addresses in the profile's address tab. */
@RunWith(RobolectricTestRunner.class)
public class ProfileAddressesJobTest {

    /** Stands in for the profile screen: hosts the address tab as ProfilePagerAdapter creates it. */
    public static class ProfileTab extends BaseActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // BaseActivity's setup runs before the fragment is added.
            super.onCreate(savedInstanceState);
            FrameLayout pager = new FrameLayout(this);
            // A generated id gives the fragment a container without depending on any layout
            // resource.
            pager.setId(View.generateViewId());
            setContentView(pager);
            // commitNow attaches the fragment synchronously, so its views exist once onCreate
            // returns.
            getSupportFragmentManager().beginTransaction().add(pager.getId(), AddressFragment.newInstance()).commitNow();
        }
    }

    /**
     * Full-address texts used both to find rows and to check what is shown.
     */
    private static final String HOME = "خیابان امام، کوچه ۳", WORK = "خیابان طالقانی، پلاک ۹";
    // row children, in item_address order
    private static final int EDIT = 0, DELETE = 1, MARK = 3;

    /**
     * A new Host per test instance, stopped in tearDown after every test.
     */
    private final Host host = new Host();
    private Account account;

    @After
    public void tearDown() {
        host.stop();
    }

    /** Signed in with a default home address and a work address, on the profile's address tab. */
    private Activity openTab() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        account = new Account(host, "09121110003");
        // HOME is saved first and becomes index 0; the selection test expects it to be the
        // default.
        account.addAddress("خانه", HOME, 37.53, 45.06);
        account.addAddress("محل کار", WORK, 37.52, 45.07);
        Activity tab = host.start(new Intent(Host.context(), ProfileTab.class));
        // Waiting for WORK, the second address, ensures the list has loaded both rows.
        host.await(() -> AddressChoiceJobTest.shows(tab, WORK));
        return tab;
    }

    /** The row showing this address. */
    private ViewGroup row(Activity tab, String address) {
        // run(0) first lets pending UI work settle, so the row found reflects the latest adapter
        // binding.
        host.run(0);
        // Cast to ViewGroup so the icons can be taken by child index.
        return (ViewGroup) Host.row(tab.findViewById(R.id.rvAddress), address);
    }

    private void tap(Activity tab, String address, int icon) {
        row(tab, address).getChildAt(icon).performClick();
    }

    /** Waits for the dialog the server's reply shows, and closes it. */
    private String reply() {
        // Each server reply surfaces as a dialog, whose text is returned for asserting.
        host.await(() -> Host.shownDialog() != null);
        return host.dialog();
    }

    private JsonObject saved(int index) {
        return account.addresses().get(index).getAsJsonObject();
    }

    @Test
    public void job() {
        Activity tab = openTab();
        // Tapping the select-default text turns on selection mode; the MARK icons are only visible
        // there.
        AddressChoiceJobTest.tap(tab, "انتخاب آدرس پیش فرض");
        tap(tab, WORK, MARK);
        assertEquals("آدرس پیش‌فرض تغییر کرد", reply());
        assertEquals(1, saved(1).get("is_default").getAsInt());
        // The icon switch follows the server reply, so the test waits until the drawable's source
        // resource, read through Robolectric's shadow, is default_address.
        host.await(() -> ((ImageView) row(tab, WORK).getChildAt(MARK)).getDrawable() != null
                && shadowOf(((ImageView) row(tab, WORK).getChildAt(MARK)).getDrawable()).getCreatedFromResId() == R.drawable.default_address);

        AddressChoiceJobTest.tap(tab, "انتخاب آدرس پیش فرض");
        tap(tab, HOME, DELETE);
        // Deleting first asks for confirmation in a dialog; txtYes confirms.
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.txtYes).performClick();
        assertEquals("آدرس حذف شد", reply());
        host.await(() -> !AddressChoiceJobTest.shows(tab, HOME));
        // After HOME is deleted, WORK is the only address left at index 0, which is why saved(0)
        // is read after the edit.
        assertEquals(1, account.addresses().size());

        tap(tab, WORK, EDIT);
        Activity edit = host.run(1000);
        assertTrue(edit instanceof AddNewAddressActivity);
        // The edit screen opens the map on WORK's saved point.
        assertEquals(new LatLng(37.52, 45.07), AddressChoiceJobTest.map(edit).getCameraPosition().target);
        // Tapping pick without moving the camera keeps the saved point.
        AddressChoiceJobTest.tap(edit, "انتخاب این نقطه");
        AddressChoiceJobTest.type(edit, R.id.edtAlias, "دفتر");
        edit.findViewById(R.id.btnAddnewAddress).performClick();
        assertEquals("آدرس ویرایش شد", reply());
        // Saving closes the edit screen and brings the same tab instance back to the front.
        assertSame(tab, host.run(100));
        assertEquals("دفتر", saved(0).get("nickname").getAsString());
    }

    private static int mark(ViewGroup row) {
        // The resource id the MARK icon's drawable was created from, compared against
        // default_address or set_default.
        return shadowOf(((ImageView) row.getChildAt(MARK)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void selectionModeMarksTheDefaultAndTappingItSendsNothing() {
        Activity tab = openTab();
        // Outside selection mode, the mark icon is hidden.
        assertEquals(View.GONE, row(tab, HOME).getChildAt(MARK).getVisibility());
        AddressChoiceJobTest.tap(tab, "انتخاب آدرس پیش فرض");
        assertEquals(View.VISIBLE, row(tab, HOME).getChildAt(MARK).getVisibility());
        // In selection mode, the mark icon shows while the edit icon is hidden.
        assertEquals(View.GONE, row(tab, HOME).getChildAt(EDIT).getVisibility());
        assertEquals(R.drawable.default_address, mark(row(tab, HOME)));
        assertEquals(R.drawable.set_default, mark(row(tab, WORK)));
        // HOME is already the default, so tapping its mark should neither send a request nor show
        // a dialog.
        tap(tab, HOME, MARK);
        host.run(500);
        assertNull(Host.shownDialog());
        assertEquals(1, saved(0).get("is_default").getAsInt());
    }

    @Test
    public void declinedDeleteKeepsTheAddress() {
        Activity tab = openTab();
        tap(tab, HOME, DELETE);
        // txtNo declines the confirmation.
        ShadowDialog.getLatestDialog().findViewById(R.id.txtNo).performClick();
        host.run(500);
        assertNull(Host.shownDialog());
        assertTrue(AddressChoiceJobTest.shows(tab, HOME));
        assertEquals(2, account.addresses().size());
    }

    @Test
    public void editFillsTheFormAndSavesTheNewPoint() {
        Activity tab = openTab();
        tap(tab, HOME, EDIT);
        AddNewAddressActivity edit = (AddNewAddressActivity) host.run(1000);
        // The edit screen shows an edit title rather than the add one.
        assertTrue(AddressChoiceJobTest.shows(edit, "ویرایش آدرس"));
        AddressChoiceJobTest.pick(edit, AddressChoiceJobTest.INSIDE);
        // The form comes prefilled with HOME's nickname and full address.
        assertTrue(Host.texts(edit.findViewById(R.id.dialog_add_address)).containsAll(java.util.List.of("خانه", HOME)));
        AddressChoiceJobTest.type(edit, R.id.edtApartman, "آفتاب");
        AddressChoiceJobTest.type(edit, R.id.edtFullAddress, "خیابان امام، کوچه ۵");
        edit.findViewById(R.id.btnAddnewAddress).performClick();
        assertEquals("آدرس ویرایش شد", reply());
        JsonObject home = saved(0);
        // The saved point is replaced by INSIDE's values, while the untouched nickname keeps its
        // old value.
        assertEquals("37.5261", home.get("latitude").getAsString());
        assertEquals("45.0628", home.get("longitude").getAsString());
        assertEquals("خانه", home.get("nickname").getAsString());
        assertEquals("آفتاب", home.get("apartment_name").getAsString());
        assertEquals("خیابان امام، کوچه ۵", home.get("address").getAsString());
    }

    @Test
    public void withNoAddressTheEmptyViewLeadsToAddingOne() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        new Account(host, "09121110004");
        Activity tab = host.start(new Intent(Host.context(), ProfileTab.class));
        host.run(1000);
        // With no addresses, the tab shows the add-new entry, which leads to the address list.
        AddressChoiceJobTest.tap(tab, "افزودن آدرس جدید");
        Activity list = host.run(1000);
        assertTrue(list instanceof AddressListActivity);
        // Tapping a type on the list opens the add screen.
        AddressChoiceJobTest.tap(list, "خانه");
        assertTrue(host.run(1000) instanceof AddNewAddressActivity);
    }
}

package ir.zaldador.detal.profile;

import static ir.zaldador.detal.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import ir.zaldador.detal.Host;
import ir.zaldador.detal.R;
import ir.zaldador.detal.deposit.DepositActivity;
import ir.zaldador.detal.home.HomeActivity;
import ir.zaldador.detal.profile.userinfo.UserInfoFragment;

/** The profile page (home page 0) and editing the user's details. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobTest {

    /**
     * form waits until this number appears in the mobile field, which shows the details for this
     * account have loaded.
     */
    private static final String MOBILE = "09120000032";

    /**
     * This field is reassigned in theChargeLinkIsHiddenUnlessOnlineAndroidIs1, so tearDown stops
     * whichever Host is current.
     */
    private Host host = new Host();
    private ProfileScreen user = new ProfileScreen(host, MOBILE);

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void newUserFillsInTheDetailsAndTheFirstSaveGoesHome() {
        user.account.charge(20000);
        View page = user.open().getView();
        // The charge of 20000 shows with a thousands separator as 20,000.
        assertEquals("موجودی حساب شما 20,000 تومان است", text(page.findViewById(R.id.txtCredit)));
        TabLayout tabs = page.findViewById(R.id.tblProfile);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(tabs.getTabAt(i).getText().toString());
        }
        // The five tab titles are checked in order; the form is the first tab and the orders list
        // the third.
        assertEquals(Arrays.asList("اطلاعات حساب", "آدرس های من", "سفارشات من", "تراکنش های حساب", "اعتبارات دریافتی"), titles);

        page.findViewById(R.id.txtCharge).performClick();
        // The charge link opens DepositActivity, and finishing it must bring Home back.
        assertTrue(host.run(0) instanceof DepositActivity);
        host.current().finish();
        assertTrue(host.run(0) instanceof HomeActivity);

        View form = form();
        ((TextView) form.findViewById(R.id.txtUsername)).setText("سارا");
        ((TextView) form.findViewById(R.id.txtEmail)).setText("sara@example.com");
        chooseGender(form, R.id.txtFemale);
        assertEquals("خانم", text(form.findViewById(R.id.txtGender)));
        // The wheels come back year, month, day, in the order collect finds them.
        NumberPicker[] wheels = openDatePicker(form);
        wheels[0].setValue(1370);
        wheels[1].setValue(3);
        wheels[2].setValue(5);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The chosen date is written day/month/year: day 5, month 3, year 1370 give "5/3/1370".
        assertEquals("5/3/1370", text(form.findViewById(R.id.txtBirthDate)));
        // A single tap on the switch leads to notify_me "0" being sent.
        form.findViewById(R.id.swchNotify).performClick();

        save(form);
        // Saving is asynchronous, so the test waits until the server has received profile/set.
        host.await(() -> host.server.lastRequest("profile/set") != null);
        Map<String, String> sent = host.server.lastRequest("profile/set");
        assertEquals("سارا", sent.get("name"));
        assertEquals("sara@example.com", sent.get("email"));
        assertEquals("0", sent.get("gender"));
        assertEquals("5/3/1370", sent.get("bdate"));
        assertEquals("0", sent.get("notify_me"));
        assertEquals(user.account.token, sent.get("token"));
        // A first save sends the user on to pager item 2 instead of staying on the profile.
        host.await(() -> user.homeBinding.content.viewPager.getCurrentItem() == 2);
    }

    @Test
    public void aLaterSaveShowsTheMessageAndReloads() {
        // The details are stored straight through the server before any screen opens, so the form
        // must load them back.
        host.call("POST", "profile/set", "name=Sara&gender=0&bdate=5/3/1370&email=sara@example.com&notify_me=0&token=" + user.account.token);
        // This user saved the details once before.
        Host.prefs().edit().putBoolean("FIRST_LOAD", false).commit();
        View page = user.open().getView();
        assertTrue(Host.texts(page.findViewById(R.id.llProfileHeader)).contains("Sara"));
        View form = form();
        // The stored gender "0" comes back as "خانم", and the date as typed.
        assertEquals(Arrays.asList(MOBILE, "Sara", "sara@example.com", "خانم", "5/3/1370"),
                Arrays.asList(text(form.findViewById(R.id.txtMobile)), text(form.findViewById(R.id.txtUsername)), text(form.findViewById(R.id.txtEmail)),
                        text(form.findViewById(R.id.txtGender)), text(form.findViewById(R.id.txtBirthDate))));
        // notify_me=0 loads as an unchecked switch.
        assertFalse(((CompoundButton) form.findViewById(R.id.swchNotify)).isChecked());

        ((TextView) form.findViewById(R.id.txtUsername)).setText("Sara Karimi");
        // The map from the last profile/get is kept, so a new request shows up as a different
        // object.
        Map<String, String> loaded = host.server.lastRequest("profile/get");
        save(form);
        host.await(() -> Host.shownDialog() != null);
        assertTrue(host.dialog().contains("اطلاعات شما ذخیره شد"));
        assertEquals("Sara Karimi", host.server.lastRequest("profile/set").get("name"));
        // The wait compares by identity: it ends only when a later profile/get has replaced the
        // kept map, which is the reload after saving.
        host.await(() -> host.server.lastRequest("profile/get") != loaded);
        assertNotSame(loaded, host.server.lastRequest("profile/get"));
        // A later save leaves the pager on the profile, item 0.
        assertEquals(0, user.homeBinding.content.viewPager.getCurrentItem());
    }

    @Test
    public void genderIsChosenInTheSheetAndTheDateInThePickersYears() {
        user.open();
        View form = form();
        chooseGender(form, R.id.txtMale);
        assertEquals("آقا", text(form.findViewById(R.id.txtGender)));

        NumberPicker[] wheels = openDatePicker(form);
        int thisYear = wheels[0].getValue();
        // The year wheel runs from 1300 to the year it opens on, and the month wheel from 1 to 12.
        assertEquals(1300, wheels[0].getMinValue());
        assertEquals(thisYear, wheels[0].getMaxValue());
        assertEquals(Arrays.asList(1, 12), Arrays.asList(wheels[1].getMinValue(), wheels[1].getMaxValue()));
        // The expected text is built from the values the wheels open on, in day/month/year order.
        String today = wheels[2].getValue() + "/" + wheels[1].getValue() + "/" + thisYear;
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        host.run(0);
        // The neutral button writes the date the wheels opened on.
        assertEquals(today, text(form.findViewById(R.id.txtBirthDate)));
    }

    @Test
    public void theChargeLinkIsHiddenUnlessOnlineAndroidIs1() throws IOException {
        // The Host built for this instance is stopped before a second Host is built from the
        // changed seed.
        host.stop();
        String seedPath = System.getProperty("backend.seed");
        // The seed path comes from the backend.seed property, or from the default stubs file when
        // it is unset.
        String seed = new String(Files.readAllBytes(Paths.get(seedPath == null ? "stubs/backend/seed.json" : seedPath)), StandardCharsets.UTF_8);
        Path offline = Files.createTempFile("seed", ".json");
        // The replace matches only the exact text "online_android": 1 with that spacing; any other
        // spelling leaves the copy unchanged.
        Files.write(offline, seed.replace("\"online_android\": 1", "\"online_android\": 0").getBytes(StandardCharsets.UTF_8));
        System.setProperty("backend.seed", offline.toString());
        try {
            host = new Host();
        } finally {
            // The finally block puts the property back as it was, cleared or restored, even when
            // building the Host fails.
            if (seedPath == null) {
                System.clearProperty("backend.seed");
            } else {
                System.setProperty("backend.seed", seedPath);
            }
            // The temporary copy is deleted right after the Host is built, so the seed must be
            // read during construction.
            Files.delete(offline);
        }
        user = new ProfileScreen(host, MOBILE);
        View page = user.open().getView();
        assertEquals("موجودی حساب شما 0 تومان است", text(page.findViewById(R.id.txtCredit)));
        // With online_android at 0 the balance still shows, but the charge link is gone.
        assertEquals(View.GONE, page.findViewById(R.id.txtCharge).getVisibility());
    }

    /** The user-info tab (the first) once the user's details arrived. */
    private View form() {
        View form = user.fragment(UserInfoFragment.class).getView();
        // The details are in only once the mobile field shows MOBILE and the loading overlay is
        // gone; typing earlier could be overwritten by the load.
        host.await(() -> MOBILE.equals(text(form.findViewById(R.id.txtMobile))) && form.findViewById(R.id.rlLoading).getVisibility() == View.GONE);
        return form;
    }

    private void chooseGender(View form, int option) {
        form.findViewById(R.id.txtGender).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The gender choice is a bottom sheet that must be showing, and its only texts are the two
        // options.
        assertTrue(sheet instanceof BottomSheetDialog && sheet.isShowing());
        assertEquals(Arrays.asList("آقا", "خانم"), Host.texts(sheet.getWindow().getDecorView()));
        sheet.findViewById(option).performClick();
        // Tapping an option must also close the sheet.
        assertFalse(sheet.isShowing());
    }

    /** Taps the birth date and returns the picker's year, month and day wheels. */
    private NumberPicker[] openDatePicker(View form) {
        form.findViewById(R.id.txtBirthDate).performClick();
        // The date dialog shows after a pass of the main looper, so ShadowDialog's latest dialog
        // is read only after that pass.
        host.run(0);
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker instanceof AlertDialog && picker.isShowing());
        List<NumberPicker> wheels = new ArrayList<>();
        // collect walks the dialog's views depth-first in child order, which yields year, month
        // and day.
        collect(picker.getWindow().getDecorView(), wheels);
        return wheels.toArray(new NumberPicker[0]);
    }

    private static void collect(View view, List<NumberPicker> out) {
        // The walk stops at a NumberPicker, so views inside a picker are never searched.
        if (view instanceof NumberPicker) {
            out.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private void save(View form) {
        // Every MyButton among the form's touchable views is clicked, so a second such button
        // would also be tapped.
        for (View view : form.getTouchables()) {
            if (view instanceof ir.zaldador.detal.util.MyButton) {
                view.performClick();
            }
        }
    }
}

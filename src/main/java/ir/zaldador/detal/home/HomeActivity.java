/*
 * Runs the signed-in main screen: a five-page pager with a bottom tab bar and a right-side drawer
 * menu. With no stored token it starts sign-in and finishes instead. Page indexes are fixed by
 * HomePagerAdapter (0 profile, 1 orders, 2 home, 3 search, 4 track order), and each show method
 * pairs setCurrentItem with updateTabIcons so the highlighted icon matches the page. Other screens
 * steer it through EventBus events received between onStart and onStop: Double codes, profiles,
 * basket requests, drawer toggles and sticky payment results. The profile is fetched one second
 * after creation; it fills the drawer, saves flags to preferences and may prompt for an update.
 */
package ir.zaldador.detal.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.firebase.analytics.FirebaseAnalytics;

import ir.zaldador.detal.DetalApplication;
import ir.zaldador.detal.R;
import ir.zaldador.detal.binding.DrawerHomeBinding;
import ir.zaldador.detal.basket.BasketActivity;
import ir.zaldador.detal.deposit.DepositActivity;
import ir.zaldador.detal.di.component.HomeComponentImpl;
import ir.zaldador.detal.di.HomeActivityModule;
import ir.zaldador.detal.service.model.EmptyModel;
import ir.zaldador.detal.service.model.PlaceholderModel;
import ir.zaldador.detal.service.model.StatusMessage;
import ir.zaldador.detal.service.model.TagHolder;
import ir.zaldador.detal.service.model.UserInfo;
import ir.zaldador.detal.signin.SigninActivity;
import ir.zaldador.detal.tos.TosActivity;
import ir.zaldador.detal.trackOrder.ToggleState;
import ir.zaldador.detal.trackOrder.inject.TrackOrderFragment;
import ir.zaldador.detal.ui.orders.OrdersFragment;
import ir.zaldador.detal.util.AppVersion;
import ir.zaldador.detal.util.BaseActivity;
import ir.zaldador.detal.util.DialogHelper;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeActivity extends BaseActivity implements HomeView {


    /**
     * Assigned in onCreate before anything else touches the views; every view access in this class
     * goes through it.
     */
    DrawerHomeBinding binding;
    @Inject
    HomeViewModel viewModel;
    @Inject
    SharedPreferences.Editor prefsEditor;
    @Inject
    SharedPreferences prefs;
    @Inject
    HomePagerAdapter pagerAdapter;
    /**
     * Starts as whatever the injector supplies and is replaced only by a successful loadProfile;
     * the recommend button does nothing while it is null.
     */
    @Inject
    UserInfo.Profile profile;
    /**
     * Read from preferences under TOKEN with an empty default, so a missing entry and an empty one
     * both count as signed out.
     */
    String token;
    /**
     * The last highlighted tab; showSearchFragment and showTrackOrderTab compare against it to
     * skip redrawing icons that are already correct.
     */
    Tab currentTab;
    /**
     * Counts taps on the support-hours text; the fifth tap shows a toast and resets it to 0.
     */
    private int devTapCount = 0;
    /**
     * Mirrors the pager index: onPageSelected sets it, and showTrackOrderTab sets it before moving
     * the pager. Callers read it through getCurrentPage.
     */
    private int currentPage = 0;
    /**
     * Failed profile responses since the last success. A success resets it to 0, and another fetch
     * is requested only while it is below 4.
     */
    int retryCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home);

        FirebaseAnalytics.getInstance(this);
        binding.content.setActivity(this);

        // Injection must finish before prefs is read on the next line; the app component comes
        // from the application, and the module is built around this activity.
        HomeComponentImpl.builder()
                .homeModule(new HomeActivityModule(this))
                .appComponent(DetalApplication.from(this).getAppComponent())
                .build().inject(this);
        token = prefs.getString("TOKEN", "");

        // The sign-in branch still falls through to the listener setup below, so the views get
        // their handlers even though the activity is finishing.
        if (token.isEmpty()) {
            startActivity(new Intent(this, SigninActivity.class));
            finish();
        } else {
            binding.content.viewPager.setAdapter(pagerAdapter);
            // With five pages, a limit of 5 keeps every page's fragment alive, so switching tabs
            // does not recreate them.
            binding.content.viewPager.setOffscreenPageLimit(5);
            binding.drawerMenu.callCenterButton.setOnClickListener(view -> showCallDialog());
            binding.content.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


                }

                @Override
                public void onPageSelected(int position) {
                    currentPage = position;
                    // Only pages 4 and 1 are told they became visible. instantiateItem returns the
                    // fragment already attached at that position, or creates one through getItem,
                    // so the casts match the adapter's types.
                    if (position == 4) {
                        TrackOrderFragment trackOrderFragment = (TrackOrderFragment) pagerAdapter.instantiateItem(binding.content.viewPager, position);
                        if (trackOrderFragment != null) {
                            trackOrderFragment.onStateChanged(position, 0);
                        }
                    } else if (position == 1) {
                        OrdersFragment ordersFragment = (OrdersFragment) pagerAdapter.instantiateItem(binding.content.viewPager, position);
                        if (ordersFragment != null) {
                            ordersFragment.onStateChanged(position, 0);
                        }
                    }

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // The profile load waits 1000 ms, while showHomeTab runs at once, so page 2 is on
            // screen before any profile data arrives.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadProfile(token);

                }
            }, 1000);
            showHomeTab();
        }
        // Maps the name of the top back-stack entry to a tab highlight. An empty stack counts as
        // CATEGORY, and names other than the three listed leave the icons unchanged.
        getSupportFragmentManager().addOnBackStackChangedListener(() -> {

            String tag;
            if (getSupportFragmentManager().getBackStackEntryCount() > 0)
                tag = getSupportFragmentManager().
                        getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount() - 1).getName();
            else
                tag = "CATEGORY";

            switch (tag) {
                case "CATEGORY":
                    updateTabIcons(Tab.HOME);
                    break;
                case "PROFILE":
                    updateTabIcons(Tab.PROFILE);
                    break;
                case "ORDER":
                    updateTabIcons(Tab.ORDERS);
                    break;
            }
        });

        binding.drawerMenu.supportHoursText.setOnClickListener(view -> {
            devTapCount += 1;
            if (devTapCount == 5) {
                devTapCount = 0;
                Toast.makeText(this, "Developer : Sam Example \n www.developer.example", Toast.LENGTH_LONG).show();
            }
        });

        binding.drawerMenu.profileButton.setOnClickListener(view -> {
            showProfileFragment(view);
            binding.drawerLayout.closeDrawer(Gravity.RIGHT);
        });
        binding.drawerMenu.ordersButton.setOnClickListener(view -> {
            showOrdersTab();
            binding.drawerLayout.closeDrawer(Gravity.RIGHT);
        });
        binding.drawerMenu.termsButton.setOnClickListener(view -> startActivity(new Intent(this, TosActivity.class)));
        binding.drawerMenu.depositButton.setOnClickListener(view -> startActivity(new Intent(this, DepositActivity.class)));
        binding.drawerMenu.trackOrderButton.setOnClickListener(view -> {
            showTrackOrderTab();
            binding.drawerLayout.closeDrawer(Gravity.RIGHT);
        });
        // Shares the profile's referral description as plain text through a chooser.
        binding.drawerMenu.recommendButton.setOnClickListener(view -> {
            if (profile != null) {
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, profile.getReferalDesc());
                startActivity(Intent.createChooser(sharingIntent, getResources().getString(R.string.recommendDetal)));
            }
        });

        // Opens this app's listing in a store app through an edit intent limited to that store's
        // package.
        binding.drawerMenu.rateButton.setOnClickListener(view -> {
            Intent intent = new Intent(Intent.ACTION_EDIT);
            intent.setData(Uri.parse("bazaar://details?id=ir.zaldador.detal"));
            intent.setPackage("com.farsitel.bazaar");
            startActivity(intent);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 belongs to the basket opened by startBasketActivity; only a RESULT_OK
        // return switches to the track-order tab.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK)
            showTrackOrderTab();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Receives Double codes from EventBus. 200.0 runs the default back behaviour, which bypasses
     * this class's onBackPressed, and 300.0 returns to page 2. Any other value, including the 2.0
     * or 3.0 that onBackPressed posts, is ignored here.
     */
    @Subscribe
    public void closeActivity(final Double code) {
        if (code.equals(new Double(200.0)))
            super.onBackPressed();
        else if (code.equals(new Double(300.0))) {
            binding.content.viewPager.setCurrentItem(2, false);
            updateTabIcons(currentTab = Tab.HOME);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration covers only the started state, so non-sticky events posted while stopped
        // are missed; sticky ones are delivered on the next register.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Checks run in order: an open drawer is closed first; then pages 2 and 3 pass the press on;
     * any other page returns to page 2 without finishing.
     */
    @Override
    public void onBackPressed() {
        if (binding.drawerLayout.isDrawerOpen(Gravity.RIGHT))
            binding.drawerLayout.closeDrawer(Gravity.RIGHT);
        else if (binding.content.viewPager.getCurrentItem() == 2 || binding.content.viewPager.getCurrentItem() == 3) {
            // the visible home or search page handles the back press itself
            EventBus.getDefault().post(new Double(binding.content.viewPager.getCurrentItem()));
        } else {
            binding.content.viewPager.setCurrentItem(2, false);
            updateTabIcons(currentTab = Tab.HOME);
        }
    }


    public int getCurrentPage() {
        return currentPage;

    }

    /**
     * Home is the last screen a payment result reaches, so the sticky StatusMessage is removed
     * here and no later start acts on it again. A target of 2 opens the track-order tab.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void paymentResult(StatusMessage statusMessage) throws NullPointerException {
        StatusMessage result = EventBus.getDefault().getStickyEvent(StatusMessage.class);
        // Better check that an event was actually posted before
        if (result != null) {
            // The target is read from the delivered event, while the stored sticky copy is the one
            // removed; PlaceholderModel is posted for every target.
            if (statusMessage.getTarget() == 2)
                showTrackOrderTab();
            EventBus.getDefault().post(new PlaceholderModel());
            EventBus.getDefault().removeStickyEvent(result);
        }
    }


    /**
     * Highlight states for the bottom bar. The constructor argument is not stored, so these
     * numbers are not pager indexes: HOME is page 2 and PROFILE is page 0.
     */
    public enum Tab {
        HOME(0), PROFILE(1), ORDERS(2), SEARCH(3), TRACKORDER(4);

        Tab(int value) {
        }
    }

    public void showOrdersTab() {
        YoYo.with(Techniques.Pulse).duration(700).playOn(binding.content.ordersIcon);
        binding.content.viewPager.setCurrentItem(1, false);
        updateTabIcons(currentTab = Tab.ORDERS);
    }

    /**
     * currentPage is set before the pager moves. An IllegalStateException from the animation or
     * page change is caught, leaving whatever steps already ran in place.
     */
    public void showTrackOrderTab() {
        try {
            currentPage = 4;
            YoYo.with(Techniques.Pulse).duration(700).playOn(binding.content.trackOrderIcon);
            binding.content.viewPager.setCurrentItem(4, false);
            if (currentTab != Tab.TRACKORDER) {

                currentTab = Tab.TRACKORDER;
                updateTabIcons(Tab.TRACKORDER);
            }
        } catch (IllegalStateException e) {
            // ignored
        }
    }

    /**
     * Posting TagHolder CATEGORY tells subscribers the category page is active, just as
     * showSearchFragment posts SEARCH.
     */
    private void showHomeTab() {
        binding.content.viewPager.setCurrentItem(2, false);
        updateTabIcons(currentTab = Tab.HOME);
        EventBus.getDefault().post(new TagHolder("CATEGORY"));
    }

    private void showCallDialog() {
        new DialogHelper(this).showConfirmDialog(getString(R.string.call_center_title), getString(R.string.call_detal),
                getString(R.string.yes), getString(R.string.no), view -> startActivity(new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:5550123"))));
    }

    /**
     * Only rebinds the drawer; unlike loadProfile, it leaves the profile field used by the
     * recommend button as it was.
     */
    @Subscribe
    public void setProfile(UserInfo.Profile profile) {
        bindProfile(profile);
    }

    /**
     * Vibrates for the time given in resources, then pulses the icon and switches to page 2. The
     * View parameter lets it serve as a click handler.
     */
    public void showHomeFragment(View view) {
        Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        v.vibrate(getResources().getInteger(R.integer.navigation_vibrate_time));
        YoYo.with(Techniques.Pulse).duration(800).playOn(binding.content.homeIcon);
        showHomeTab();
    }

    public void showProfileFragment(View view) {
        YoYo.with(Techniques.Pulse).duration(700).playOn(binding.content.profileIcon);
        binding.content.viewPager.setCurrentItem(0, false);
        updateTabIcons(currentTab = Tab.PROFILE);
    }

    public void showSearchFragment(View view) {
        binding.content.viewPager.setCurrentItem(3, false);
        EventBus.getDefault().post(new TagHolder("SEARCH"));
        YoYo.with(Techniques.Pulse).duration(700).playOn(binding.content.searchIcon);
        if (currentTab != Tab.SEARCH) {
            currentTab = Tab.SEARCH;
            updateTabIcons(Tab.SEARCH);
        }
    }

    /**
     * Every EmptyModel event opens the basket for a result with request code 100, which
     * onActivityResult handles.
     */
    @Subscribe
    public void startBasketActivity(EmptyModel model) {

        Intent intent = new Intent(this, BasketActivity.class);
        startActivityForResult(intent, 100);
    }

    /**
     * The Boolean payload is ignored; each event flips the drawer between open and closed.
     */
    @Subscribe
    public void toggleSlidingMenu(Boolean enabled) {
        if (!binding.drawerLayout.isDrawerOpen(Gravity.RIGHT))
            binding.drawerLayout.openDrawer(Gravity.RIGHT);
        else
            binding.drawerLayout.closeDrawer(Gravity.RIGHT);
    }

    /**
     * Compares the installed version with the profile's minimum and latest versions, using
     * compareTo == -1 as older. Below the minimum, both dialog buttons finish the activity, and
     * the update button first opens the store page. Below only the latest, a confirm dialog opens
     * the store page without finishing. A null minimum falls back to the latest version, so the
     * gentler prompt is then never reached.
     */
    private void showUpdateDialog(UserInfo.Profile profile) {
        AppVersion localAVersion = new AppVersion(getString(R.string.app_version));
        AppVersion serverAVersion = new AppVersion(profile.getAndroidVersion());
        AppVersion minSvrAver = new AppVersion(profile.getMinAndroidVersion() == null ? profile.getAndroidVersion() : profile.getMinAndroidVersion());
        if (localAVersion.compareTo(minSvrAver) == -1) {
            new DialogHelper(this).showCustomDialog(false, getString(R.string.attention), getString(R.string.update_available),
                    getString(R.string.update), getString(R.string.cancel_btn), view -> {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("https://cafebazaar.ir/app/ir.zaldador.detal/"));
                        startActivity(intent);
                        finish();
                    }, view -> {
                        finish();
                    });
        } else if (localAVersion.compareTo(serverAVersion) == -1) {
            new DialogHelper(this).showConfirmDialog(getString(R.string.attention), getString(R.string.update_available),
                    getString(R.string.update), getString(R.string.cancel_btn), view -> {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("https://cafebazaar.ir/app/ir.zaldador.detal/"));
                        startActivity(intent);
                    });


        }
    }

    /**
     * Groups thousands with commas using US symbols whatever the device locale, e.g. 1250000
     * becomes 1,250,000.
     */
    @Override
    public String formatPrice(long price) {
        DecimalFormat formatter = (DecimalFormat) NumberFormat.getInstance(Locale.US);
        formatter.applyPattern("#,###");
        return formatter.format(price);
    }

    private void loadProfile(String token) {
        // FIRST_LOAD defaults to true when absent, and nothing in this class writes it.
        boolean firstLoad = prefs.getBoolean("FIRST_LOAD", true);
        viewModel.fetchProfile(token).observe(this, result -> {
            // A response without data but with a throwable, or with data and a false status,
            // counts as a failure; a response with neither is ignored.
            if (result.getData() != null) {
                if (result.isStatus()) {
                    retryCount = 0;
                    profile = ((UserInfo) result.getData()).getData().getProfile();
                    // ONLINE is stored as true only when onlineAndroid equals 1; each commit
                    // writes synchronously before the next step.
                    boolean status = ((UserInfo) result.getData()).getData().getProfile().getOnlineAndroid().equals(new Long(1L));
                    prefsEditor.putBoolean("ONLINE", status).commit();
                    prefsEditor.putInt("MAXSTORE", ((UserInfo) result.getData()).getData().getProfile().getMaxStore()).commit();
                    showUpdateDialog(((UserInfo) result.getData()).getData().getProfile());
                    bindProfile(((UserInfo) result.getData()).getData().getProfile());
                    // On a first load where the profile name is empty, the pager jumps to page 0,
                    // the profile page.
                    if (firstLoad)
                        if (((UserInfo) result.getData()).getData().getProfile().getName().isEmpty())
                            binding.content.viewPager.setCurrentItem(0, false);
                } else {
                    retryCount += 1;
                    if (retryCount < 4) {
                        // The returned LiveData is not observed again; the observer registered
                        // above stays attached for this activity's lifecycle.
                        viewModel.fetchProfile(token);
                    }
                }
            } else if (result.getThrowable() != null) {
                retryCount += 1;
                if (retryCount < 4) {
                    viewModel.fetchProfile(token);
                }
            }
        });
    }

    /**
     * A null profile leaves the drawer untouched. The support-hours text joins start hour, period
     * label, a separator, end hour and period label; for example, 9 and 21 take the labels
     * getPeriodName returns for those ranges.
     */
    private void bindProfile(UserInfo.Profile profile) {
        if (profile != null) {
            binding.drawerMenu.nameText.setText(profile.getName());
            String supportHours =
                    profile.getSupportStart()
                            + viewModel.getPeriodName(profile.getSupportStart())
                            + " الی "
                            + profile.getSupportEnd()
                            + viewModel.getPeriodName(profile.getSupportEnd());
            binding.drawerMenu.supportHoursText.setText(supportHours);
            // The deposit button shows only when onlineAndroid equals 1, the same rule that sets
            // the ONLINE preference.
            binding.drawerMenu.depositButton.setVisibility(profile.getOnlineAndroid().equals(new Long(1L)) ? View.VISIBLE : View.GONE);
            binding.drawerMenu.depositText.setText(getString(R.string.your_deposite) + " "
                    + formatPrice(profile.getDeposite()) + " " + getString(R.string.is));
        }
    }


    /**
     * Each of the four icons uses its selected drawable only for its own tab. HOME has no icon
     * here, so Tab.HOME leaves all four unselected. Any tab other than TRACKORDER posts
     * ToggleState(false).
     */
    void updateTabIcons(Tab tab) {
        binding.content.profileIcon.setImageDrawable(tab == Tab.PROFILE
                ? getResources().getDrawable(R.drawable.bottom_profile_selected)
                : getResources().getDrawable(R.drawable.bottom_profile));

        binding.content.ordersIcon.setImageDrawable(tab == Tab.ORDERS
                ? getResources().getDrawable(R.drawable.timer_selected)
                : getResources().getDrawable(R.drawable.timer));

        binding.content.searchIcon.setImageDrawable(tab == Tab.SEARCH
                ? getResources().getDrawable(R.drawable.bottom_search_selected)
                : getResources().getDrawable(R.drawable.bottom_search));

        binding.content.trackOrderIcon.setImageDrawable(tab == Tab.TRACKORDER
                ? getResources().getDrawable(R.drawable.motor_selected)
                : getResources().getDrawable(R.drawable.motor));

        if (tab != Tab.TRACKORDER)
            EventBus.getDefault().post(new ToggleState(false));
    }
}

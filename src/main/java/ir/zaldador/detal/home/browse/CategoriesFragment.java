/*
 * Shows the home screen's category tabs and the basket count badge. onAttach has a Dagger
 * component fill the injected fields. onCreateView then inflates the layout, sets up the pager and
 * calls loadCategories, which fetches categories through CategoriesViewModel using identifiers
 * from SharedPreferences; on success it reverses the list, binds it to the pager and tab strip and
 * styles the tabs. Network failures are retried silently up to five times before a retry dialog
 * appears. Between onStart and onStop the fragment is registered on the default EventBus, where
 * Basket events recount the badge and the refresh and cart clicks post events.
 */
package ir.zaldador.detal.home.browse;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import ir.zaldador.detal.DetalApplication;
import ir.zaldador.detal.R;
import ir.zaldador.detal.binding.AbstractHomeFragmentBinding;
import ir.zaldador.detal.di.component.HomeFragmentComponentImpl;
import ir.zaldador.detal.di.HomeModule;
import ir.zaldador.detal.home.category.CategoryPagerAdapter;
import ir.zaldador.detal.service.model.Basket;
import ir.zaldador.detal.service.model.Categories;
import ir.zaldador.detal.service.model.DetalMessage;
import ir.zaldador.detal.service.model.EmptyModel;
import ir.zaldador.detal.util.BaseFragment;
import ir.zaldador.detal.util.FontLoader;
import ir.zaldador.detal.util.SolidBackgroundDrawable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.Collections;

import javax.inject.Inject;

public class CategoriesFragment extends BaseFragment {

    @Inject
    CategoryPagerAdapter categoryAdapter;

    @Inject
    CategoriesViewModel categoriesViewModel;

    @Inject
    SharedPreferences sharedPreferences;

    @Inject
    Basket basket;

    /**
     * When true, the next fetch result vibrates for 40 ms and then resets this flag.
     */
    private boolean vibrateOnNextResult = false;

    /**
     * Counts consecutive silent retries after failed fetches. It is reset to 0 on success and when
     * the retry dialog appears, so a retry from the dialog gets another five silent attempts.
     */
    int retryCount = 0;

    /**
     * Assigned in onCreateView; setupTabLayout, onRefreshClick and updateBasketUi read it without
     * null checks, so they need the view to exist.
     */
    AbstractHomeFragmentBinding binding;

    /**
     * The arguments bundle stays empty because the fragment takes no parameters.
     */
    public static CategoriesFragment newInstance() {
        Bundle args = new Bundle();
        CategoriesFragment fragment = new CategoriesFragment();

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Must run after setupWithViewPager, which creates the tabs iterated here. The tab strip's
     * first child holds one view group per tab, and each TextView inside a tab gets the bundled
     * bold font.
     */
    private void setupTabLayout() {
        // setLayoutDirection exists only from API 17, so older devices keep their default
        // direction.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            this.binding.tabLayout.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }

        Typeface typeface = FontLoader.loadTypeface("fonts/IRANSansMobile_Bold.ttf", getBaseActivity());
        ViewGroup vg = (ViewGroup) binding.tabLayout.getChildAt(0);
        int tabsCount = vg.getChildCount();
        for (int j = 0; j < tabsCount; j++) {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            int tabChildsCount = vgTab.getChildCount();
            for (int i = 0; i < tabChildsCount; i++) {
                View tabViewChild = vgTab.getChildAt(i);
                if (tabViewChild instanceof TextView) {
                    ((TextView) tabViewChild).setTypeface(typeface);
                }
            }
        }
        // The categories were reversed before binding, so the last index holds the first item of
        // the response; with 4 tabs this selects index 3.
        this.binding.categoryPager.setCurrentItem(tabsCount - 1);
    }

    /**
     * Missing preference keys become empty strings. Each call starts a new fetch and attaches a
     * new observer, tied to the view lifecycle, to the LiveData that comes back.
     */
    private void loadCategories(View view) {
        String regID = sharedPreferences.getString("REGISTRATION_ID", "");
        String userID = sharedPreferences.getString("TOKEN", "");
        String osVersion = "android:" + android.os.Build.VERSION.RELEASE;
        String appVersion = getString(R.string.app_version);
        categoriesViewModel.fetchCategories(regID, userID, osVersion, appVersion).observe(getViewLifecycleOwner(), result -> {
            if (vibrateOnNextResult) {
                Vibrator vibrator = (Vibrator) getBaseActivity().getSystemService(Context.VIBRATOR_SERVICE);
                vibrator.vibrate(40);
                vibrateOnNextResult = false;
            }

            // When data is present it is a server reply: status true carries Categories and false
            // carries a DetalMessage whose text is shown. With no data, a non-null throwable marks
            // a failed request. A result with neither is ignored.
            if (result.getData() != null) {
                if (result.isStatus()) {
                    retryCount = 0;
                    this.binding.flipper.setDisplayedChild(0);
                    // Reverses the list in place, before the adapter sees it, which is why
                    // setupTabLayout selects the last tab.
                    Collections.reverse(((Categories) result.getData()).getData());
                    categoryAdapter.setCategories((Categories) result.getData());
                    this.binding.categoryPager.setAdapter(categoryAdapter);
                    this.binding.tabLayout.setupWithViewPager(binding.categoryPager);
                    setupTabLayout();
                } else {
                    showAlert(view, ((DetalMessage) result.getData()).getMsg(), 0);
                }
            } else if (result.getThrowable() != null) {
                // Switches the flipper to its second child while retrying; a later success
                // switches back to the first.
                binding.flipper.setDisplayedChild(1);
                // Retry silently a few times before asking the user.
                if (retryCount < 5) {
                    // Trace: the first failure sees 0 and retries, leaving 1. Failures with 1 to 4
                    // also retry, so five retries run in total. The failure that then sees 5
                    // resets the counter and opens the dialog.
                    loadCategories(view);
                    retryCount++;
                } else {
                    retryCount = 0;
                    showConfirmDialog(getView(),
                            getString(R.string.error_in_operation),
                            -2, getString(R.string.retry), v -> loadCategories(view));
                }
            }
        });
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Uses this fragment as the module argument and the application's component as the parent.
        // It runs before onCreateView, which needs the injected fields.
        HomeFragmentComponentImpl.builder()
                .setModule(new HomeModule(this))
                .setAppComponent(DetalApplication.from(getBaseActivity()).getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_categories, container, false);
        binding.setFragment(this);
        View view = binding.getRoot();
        binding.orderCountText.setBackgroundDrawable(new SolidBackgroundDrawable(Color.WHITE));
        // Keeps up to four pages on each side of the current one alive, so nearby category pages
        // are not rebuilt while swiping.
        binding.categoryPager.setOffscreenPageLimit(4);
        binding.categoryPager.setScrollDurationFactor(2.0);
        binding.categoryPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int i) {

            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int state) {

            }
        });
        // Runs on every view creation, so a view rebuilt after returning from the back stack
        // fetches categories again.
        loadCategories(view);
        return view;
    }


    /**
     * Disables the cart layout for 300 ms after posting an EmptyModel, so that layout ignores taps
     * during that window.
     */
    public void onRefreshClick(View view) {
        binding.cartLayout.setEnabled(false);
        EventBus.getDefault().post(new EmptyModel());
        new Handler().postDelayed(() -> binding.cartLayout.setEnabled(true), 300L);
    }

    public void onCartClick(View v) {
        // Delivered to subscribers of Boolean on the default bus.
        EventBus.getDefault().post(Boolean.valueOf(true));
    }


    @Override
    public void onResume() {
        super.onResume();

        // While stopped the fragment is unregistered and misses Basket events, so the badge is
        // rebuilt from the injected basket on each resume.
        if (basket != null)
            updateBasketUi(basket);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so updateBasketUi runs from the bus only
        // while the fragment is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void updateBasketUi(Basket basket) {
        int count = countBasketItems(basket);
        binding.orderCountText.setText(count == 0 ? "" : (count + ""));
        binding.orderCountText.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Sums the item counts of every order in every store, not the number of orders. A basket with
     * no stores or orders gives 0.
     */
    private int countBasketItems(Basket basket) {
        int count = 0;
        for (Basket.Store store : basket.getStores()) {
            for (Basket.Order order : store.getOrders()) {
                count += order.getCount();
            }
        }

        return count;
    }
}

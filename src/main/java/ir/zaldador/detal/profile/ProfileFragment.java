/*
 * Shows the signed-in user's profile screen: a header bound to profile data, a credit line, a
 * charge link, and a tab strip backed by the injected pager adapter. onAttach injects the adapter,
 * the view model and a profile object, and onCreateView inflates the binding and sets the charge
 * link's visibility from that injected profile. onViewCreated wires the tabs and, after a short
 * delay, fetches fresh profile data with the stored token. The fetch result leads to bindProfile,
 * to an alert with the server's message, or to automatic retries that end in a retry dialog.
 */
package ir.zaldador.detal.profile;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import ir.zaldador.detal.DetalApplication;
import ir.zaldador.detal.R;
import ir.zaldador.detal.binding.ProfileBinding2;
import ir.zaldador.detal.deposit.DepositActivity;
import ir.zaldador.detal.di.component.ProfileComponentImpl;
import ir.zaldador.detal.di.FragmentModule;
import ir.zaldador.detal.profile.tabs.ProfilePagerAdapter;
import ir.zaldador.detal.service.model.DetalMessage;
import ir.zaldador.detal.service.model.UserInfo;
import ir.zaldador.detal.util.BaseFragment;
import ir.zaldador.detal.util.FontLoader;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

import javax.inject.Inject;

/**
 * ProfileFragment
 * Profile fragment is a user management and a user info tool
 */
public class ProfileFragment extends BaseFragment {

    @Inject
    ProfilePagerAdapter adapter;

    @Inject
    ProfileViewModel viewModel;

    @Inject
    UserInfo.Profile profile;

    ProfileBinding2 binding;

    /**
     * Counts automatic retries after failed requests; loadProfile sets it back to zero only when
     * it gives up and shows the retry dialog.
     */
    int retryCount = 0;

    private void setupViewPager() {
        binding.viewPager.setAdapter(adapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // Runs after setupWithViewPager so the tab views it walks already exist.
        applyFont();
    }

    private void loadProfile() {
        // Reads the token saved under "TOKEN" in the "detal" preferences; a missing token becomes
        // an empty string and is still sent.
        String TOKEN = getBaseActivity().getSharedPreferences("detal", Context.MODE_PRIVATE).getString("TOKEN","");
        viewModel.fetchUserInfo(TOKEN).observe(this, result -> {
            binding.loadingLayout.setVisibility(View.GONE);
            // A non-null payload is a UserInfo when status is true, and a DetalMessage holding the
            // server's text when it is false; a null payload with a throwable counts as a failed
            // request.
            if(result.getData() != null)
                if(result.isStatus())
                    bindProfile(((UserInfo)result.getData()).getData().getProfile());
                else
                    showAlert(binding.getRoot(),((DetalMessage)result.getData()).getMsg(), -1);
            else if(result.getThrowable() != null)
                if(retryCount < 5) {
                    // With retryCount starting at 0, the first failure and five retries make six
                    // requests; the sixth failure resets the count and asks the user to retry by
                    // hand.
                    retryCount++;
                    loadProfile();
                }
                else{
                    retryCount = 0;
                    showConfirmDialog(getView(),getString(R.string.error_in_operation), -2, getString(R.string.retry), view -> loadProfile());
                }
        });
    }


    public static ProfileFragment newInstance() {
        Bundle bundle = new Bundle();
        ProfileFragment fragment = new ProfileFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void applyFont() {
        // setLayoutDirection exists from API 17 onward, so older devices keep their default
        // direction.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            binding.tabLayout.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }
        Typeface typeface = FontLoader.loadTypeface("fonts/IRANSansMobile_Medium.ttf",getBaseActivity());
        // Walks the tab strip's first child, the container of the tab views, and sets the font on
        // every TextView found directly inside each tab.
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
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection has to finish here, before onCreateView reads the injected profile and
        // onViewCreated uses the adapter and view model.
        ProfileComponentImpl
                .newBuilder()
                .setModule(new FragmentModule(this))
                .setDependencies(DetalApplication.from(getBaseActivity()).getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public void bindProfile(UserInfo.Profile profile)
    {
        binding.setProfile(profile);
        // Builds the credit line from two string resources around the formatted deposit; a deposit
        // of 1500000 appears as 1,500,000.
        binding.creditText.setText(getBaseActivity().getString(R.string.your_deposite)+" "+formatPrice(profile.getDeposite())+" "+getBaseActivity().getString(R.string.is));
        // The charge link shows only when onlineAndroid equals 1; any other value hides it.
        binding.chargeText.setVisibility(profile.getOnlineAndroid().equals(new Long(1)) ? View.VISIBLE : View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile, container, false);
        View view = binding.getRoot();
        // The injected profile may not have onlineAndroid set yet, so in that case the link keeps
        // its layout visibility until bindProfile runs.
        if(profile.getOnlineAndroid() != null)
            binding.chargeText.setVisibility(profile.getOnlineAndroid().equals(new Long(1)) ? View.VISIBLE : View.GONE);
        binding.chargeText.setOnClickListener(v -> startActivity(new Intent(getActivity(), DepositActivity.class)));
        binding.setHandler(this);
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // loadProfile runs 100 ms later from the current thread's message queue, after the view
        // pager below has been set up.
        new Handler().postDelayed(this::loadProfile, 100);
        setupViewPager();
    }


    @Override
    public String formatPrice(long p)
    {
        // Locale.US gives a comma as the grouping mark and Latin digits, and the pattern groups by
        // thousands with no decimals, so 1234567 becomes "1,234,567" and -2500 becomes "-2,500".
        DecimalFormat formatter = (DecimalFormat) NumberFormat.getInstance(Locale.US);
        formatter.applyPattern("#,###");
        String formatted = formatter.format(p);
        return formatted;
    }
}

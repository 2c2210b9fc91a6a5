/*
 * Loads the user's account details into an editable form, lets the user change name, email,
 * notification switch, gender and birth date, and sends the edited record back to the server. The
 * userInfo field holds the last loaded record, and the gender sheet, the date picker and
 * saveProfile all write into its profile before it is sent. A load starts each time the view is
 * created, after every successful save, and whenever a PlaceholderModel event arrives on the
 * default EventBus, which this fragment joins in onAttach(Activity) and leaves in onDetach.
 */
package ir.zaldador.detal.profile.userinfo;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import ir.zaldador.detal.DetalApplication;
import ir.zaldador.detal.R;
import ir.zaldador.detal.binding.SettingsBinding;
import ir.zaldador.detal.di.component.UserProfileComponentImpl;
import ir.zaldador.detal.di.TokenModule;
import ir.zaldador.detal.home.HomeActivity;
import ir.zaldador.detal.service.model.DetalMessage;
import ir.zaldador.detal.service.model.PlaceholderModel;
import ir.zaldador.detal.service.model.UserInfo;
import ir.zaldador.detal.util.BaseFragment;
import ir.zaldador.detal.util.MyTextView;
import ir.zaldador.detal.util.PageStateListener;
import ir.zaldador.detal.util.datepicker.DatePickerDialog;
import ir.zaldador.detal.util.datepicker.listener.OnDateSetListener;

import java.util.Calendar;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * UserInfoFragment
 * User information fragment.
 * User can change her/his information like, name, birthday and email. (EventBus for global event listener)
 */
public class UserInfoFragment extends BaseFragment implements OnDateSetListener, PageStateListener {

    SettingsBinding binding;

    /**
     * Opened on attach from the "detal" store; it holds the token and the FIRST_LOAD flag.
     */
    SharedPreferences preferences;

    @Inject
    UserInfoViewModel viewModel;

    /**
     * Starts as an empty record and is replaced by each successful load; edits are applied to it
     * in place.
     */
    UserInfo userInfo = new UserInfo();

    @Inject
    UserInfo.Profile profile;

    /**
     * Counter for failed loads, reset by any response that carries data or when the retry dialog
     * is shown.
     */
    int retryCount = 0;

    private void loadUserInfo() {

        // The save button stays disabled and formLayout stays visible while the request runs; both
        // are restored as soon as any result arrives.
        binding.saveButton.setEnabled(false);
        binding.formLayout.setVisibility(View.VISIBLE);
        String token = preferences.getString("TOKEN","");
        viewModel.fetchUserInfo(token).observe(this, result -> {
            binding.formLayout.setVisibility(View.GONE);
            binding.saveButton.setEnabled(true);
            if(result.getData() != null) {
                retryCount = 0;
                if(result.isStatus()) {
                    userInfo = (UserInfo)result.getData();
                    showProfile((UserInfo)result.getData());
                } else {
                    showAlert(binding.getRoot(), ((DetalMessage) result.getData()).getMsg(), -1);
                }
            } else if(result.getThrowable() != null)
                if(retryCount < 5) {
                    // Up to five automatic retries follow the first failure before the user is
                    // offered a manual retry.
                    retryCount++;
                    loadUserInfo();
                }
                else{
                    retryCount = 0;
                    showConfirmDialog(getView(),getString(R.string.error_in_operation), -2, getString(R.string.retry), view -> loadUserInfo());
                }
        });
    }
    public static UserInfoFragment newInstance() {
        Bundle bundle = new Bundle();
        UserInfoFragment fragment = new UserInfoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        UserProfileComponentImpl
                .builder()
                .tokenModule(new TokenModule(this))
                .appComponent(DetalApplication.from(getBaseActivity()).getAppComponent())
                .build()
                .inject(this);
        // Read once here, so the same preferences object serves loading and saving.
        preferences = getActivity().getSharedPreferences("detal", Context.MODE_PRIVATE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void saveProfile(View view) {
        // A blank name stops the save before anything is changed or sent.
        if(binding.noteEdit.getText().toString().isEmpty()) {
            showAlert(binding.getRoot(), getString(R.string.please_name), 0);
            return;
        }
        if(userInfo == null) {
            userInfo = new UserInfo();
        }

        userInfo.getData().getProfile().setName(binding.noteEdit == null ? "" : binding.noteEdit.getText().toString());
        userInfo.getData().getProfile().setEmail(binding.inputEdit == null ? "" : binding.inputEdit.getText().toString());
        // The switch maps to 1 when checked and to 0 otherwise.
        userInfo.getData().getProfile().setNotifyMe(binding.enableSwitch == null ? 1 : binding.enableSwitch.isChecked() ? 1 : 0);

        String token = preferences.getString("TOKEN","");
        // Read before the request so the reply handler sees the value as it was when the save
        // started.
        boolean firstLoad = preferences.getBoolean("FIRST_LOAD",true);
        binding.formLayout.setVisibility(View.VISIBLE);
        // The entered name is also passed as the second argument of the update call.
        viewModel.updateUserInfo(userInfo, binding.noteEdit.getText().toString(), token).observe(this, result -> {
            binding.formLayout.setVisibility(View.GONE);
            if(result.getData() != null)
                if(result.isStatus()) {
                    userInfo.getData().getProfile().setName(binding.noteEdit.getText().toString());
                    // On the first successful save the host activity, which must be a
                    // HomeActivity, moves to its home fragment; later saves show the server's
                    // message instead.
                    if(firstLoad)
                        ((HomeActivity)getActivity()).showHomeFragment(binding.saveButton);
                    else
                        showAlert(binding.getRoot(), ((DetalMessage) result.getData()).getMsg(), 0);
                    // Cleared after any successful save, so only the first one leads to the home
                    // screen; the reload then refreshes the form from the server.
                    preferences.edit().putBoolean("FIRST_LOAD",false).apply();
                    loadUserInfo();
                }
                else
                    showAlert(binding.getRoot(), ((DetalMessage)result.getData()).getMsg(), -1);
            else if(result.getThrowable() != null)
                showConfirmDialog(getView(),getString(R.string.error_in_operation), -2, getString(R.string.retry), view1 -> saveProfile(view));
        });
    }

    public void showDatePicker(View view) {
        // Picker id 1 is passed back to onDateSet, which this fragment receives as the listener;
        // years before 1300 cannot be chosen.
        new DatePickerDialog.Builder()
                .setId(1)
                .setTheme(R.style.DialogTheme)
                .setCancelable(false)
                .setShowToday(true)
                .setCloseOnSelect(true)
                .setMinYear(1300)
                .setCancelable(false)
                .setListener(this)
                .show(getChildFragmentManager(),"");
    }

    public void showGenderPicker(View view) {
        BottomSheetDialog dialog = new BottomSheetDialog(getBaseActivity());
        View sheetView = getBaseActivity().getLayoutInflater().inflate(R.layout.dialog_gender, null);
        dialog.setContentView(sheetView);
        ((MyTextView)sheetView.findViewById(R.id.txtMale)).setOnClickListener(v -> {
            // Gender is stored as 1 for male and 0 for female, matching how showProfile reads it
            // back.
            userInfo.getData().getProfile().setGender(1);
                    binding.hintText.setText(getString(R.string.male));
                    dialog.dismiss();
        });

        ((MyTextView)sheetView.findViewById(R.id.txtFemale)).setOnClickListener(v -> {
            userInfo.getData().getProfile().setGender(0);
            binding.hintText.setText(getString(R.string.female));
            dialog.dismiss();

        });
        dialog.show();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Pairs with the registration in onAttach(Activity), so the fragment stops receiving
        // events once detached.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void update(PlaceholderModel event) {
        // Any PlaceholderModel posted on the default bus starts a fresh load; the event's contents
        // are not read.
        loadUserInfo();
    }

    // The page-state callback; this tab reloads through update instead.
    public void onStateChanged(int destinationId, int flavor) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedRecyclerState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_info, container, false);
        View view = binding.getRoot();
        binding.setViewModel(this);
        // Each new view starts a load, so returning to this tab refreshes the form.
        loadUserInfo();
        return view;
    }

    private void showProfile(UserInfo userInfo) {
        binding.noteEdit.requestFocus();
        binding.errorText.setText(userInfo.getData().getProfile().getMobile());
        binding.noteEdit.setText(userInfo.getData().getProfile().getName());
        binding.inputEdit.setText(userInfo.getData().getProfile().getEmail());
        binding.inputEdit.clearFocus();
        binding.labelText.setText(userInfo.getData().getProfile().getBdate());
        // Any gender value other than 1 is shown as female.
        binding.hintText.setText(getString(userInfo.getData().getProfile().getGender() == 1 ? R.string.male : R.string.female));
        binding.enableSwitch.setChecked(userInfo.getData().getProfile().getNotifyMe() == 1);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDateSet(int id, Calendar calendar, int year, int monthOfYear, int dayOfMonth) {
        // Stored as day/month/year without padding, so day 5, month 3 and year 1365 give
        // "5/3/1365".
        userInfo.getData().getProfile().setBdate(dayOfMonth+"/"+monthOfYear+"/"+year);
        binding.labelText.setText(userInfo.getData().getProfile().getBdate());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Registers with the default EventBus so that update receives PlaceholderModel events.
        EventBus.getDefault().register(this);
    }
}

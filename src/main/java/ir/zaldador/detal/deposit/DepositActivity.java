/*
 * Lets the user view their deposit balance and top it up. onCreate injects dependencies and reads
 * the saved token; each onResume fetches the profile through the view model and shows the balance,
 * while the charge button validates the amount and asks the view model for a payment page, which
 * is opened outside the app. Both requests share retryCount, retrying failures automatically
 * before offering a manual retry dialog. Between onStart and onStop the activity listens for
 * sticky StatusMessage events, which PeymentActivity posts, to clear the input and show the
 * payment message.
 */
package ir.zaldador.detal.deposit;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.picasso.Picasso;

import ir.zaldador.detal.DetalApplication;
import ir.zaldador.detal.R;
import ir.zaldador.detal.binding.AbstractDepositBinding;
import ir.zaldador.detal.di.component.DepositComponentImpl;
import ir.zaldador.detal.di.DepositModule;
import ir.zaldador.detal.service.model.Deposit;
import ir.zaldador.detal.service.model.DetalMessage;
import ir.zaldador.detal.service.model.StatusMessage;
import ir.zaldador.detal.service.model.UserInfo;
import ir.zaldador.detal.util.BaseActivity;
import ir.zaldador.detal.util.DialogHelper;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Represents an activity for operation charge user deposit
 */

public class DepositActivity extends BaseActivity {
    @Inject
    DepositViewModel viewModel;
    @Inject
    SharedPreferences.Editor prefsEditor;
    @Inject
    SharedPreferences prefs;

    @Inject
    UserInfo.Profile profile;
    @Inject
    Picasso picasso;
    AbstractDepositBinding binding;
    String token;
    /**
     * Shared by loadUserInfo and chargeAccount; reset to 0 on any successful response.
     */
    int retryCount = 0;


    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void applyTransparentStatusBar() {
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for setStatusBarColor to take effect, and
        // both calls exist only from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.transparent));
            window.setBackgroundDrawable(getResources().getDrawable(R.drawable.gradient_blue));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_deposit);
        binding.setActivity(this);
        FirebaseAnalytics.getInstance(this);
        // Injection must run before the token is read, since prefs stays null until the component
        // fills it.
        DepositComponentImpl.builder()
                .depositModule(new DepositModule(this))
                .appComponent(DetalApplication.from(this).getAppComponent())
                .build().inject(this);


        // A missing token falls back to an empty string, which is still sent with the requests
        // below.
        token = prefs.getString("TOKEN", "");

        binding.connectButton.setOnClickListener(view -> {
            DialogHelper dialogHelper = new DialogHelper(DepositActivity.this);
            if (!binding.depositEditText.getText().toString().isEmpty()) {
                // Amounts under 5000 are refused with an alert, e.g. 4999 shows minimumChargeAlert
                // while 5000 goes on to chargeAccount.
                if (Integer.parseInt(binding.depositEditText.getText().toString())<5000){
                    dialogHelper.showInfoDialog(getString(R.string.attention),getString(R.string.minimumChargeAlert),  getString(R.string.bashe));
                }else {
                    chargeAccount();
                }
            } else {
                dialogHelper.showInfoDialog(getString(R.string.attention),getString(R.string.enetr_deposit),  getString(R.string.bashe));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the balance refreshes after coming back from the
        // payment page.
        loadUserInfo(token);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering in onStart delivers any sticky StatusMessage posted while the activity was
        // stopped.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    public void closeActivity() {
        finish();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void paymentResult(StatusMessage message) throws NullPointerException {
        // Reads the sticky copy and removes it so the same result is not delivered again at the
        // next onStart; the dialog text comes from the event passed in.
        StatusMessage event = EventBus.getDefault().getStickyEvent(StatusMessage.class);
        if (event != null) {
            EventBus.getDefault().removeStickyEvent(event);
            binding.depositEditText.setText("");
            // Only target 1 shows a dialog; other targets just clear the input.
            if (message.getTarget() == 1) {
                DialogHelper dialogHelper = new DialogHelper(DepositActivity.this);
                dialogHelper.showInfoDialog(getString(R.string.attention),message.getMessage(),  getString(R.string.bashe));
            }
        }
    }

    private void loadUserInfo(String token) {
        binding.depositEditText.setText("");
        binding.loadingLayout.setVisibility(View.VISIBLE);
        // Each call observes a fresh LiveData; the loading overlay stays visible until its result
        // arrives.
        viewModel.getUserInfo(token).observe(this, result -> {
            binding.loadingLayout.setVisibility(View.GONE);
            // Non-null data means the server answered: status true carries a UserInfo, false a
            // DetalMessage with the error text; null data with a throwable is a failed request.
            if (result.getData() != null) {
                if (result.isStatus()) {
                    retryCount=0;
                    UserInfo editProfile = (UserInfo) result.getData();
                    // Copies the new balance into the injected profile object so other holders of
                    // that object see the updated deposit.
                    profile.setDeposite(editProfile.getData().getProfile().getDeposite());
                    showBalance(editProfile);
                } else {
                    showAlert(binding.getRoot(), ((DetalMessage) result.getData()).getMsg(), -1);
                }
            } else if (result.getThrowable() != null) {
                retryCount++;
                // Failures 1–3 retry at once; the fourth shows a dialog whose retry button calls
                // again, and because the counter stays at 4, each further failure shows the dialog
                // again until a success resets it.
                if (retryCount<4){
                    loadUserInfo(token);
                }else {
                    showConfirmDialog(binding.getRoot(), getString(R.string.error_in_operation), -2, getString(R.string.retry), view -> loadUserInfo(token));
                }
            }
        });
    }

    private void showBalance(UserInfo editProfile) {
        binding.depositTitle.setText("موجودی حساب شما : " + formatPrice(editProfile.getData().getProfile().getDeposite()) + " تومان");
        applyTransparentStatusBar();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The cast requires the root layout's background to be an AnimationDrawable.
            AnimationDrawable animationDrawable = (AnimationDrawable) binding.rootLayout.getBackground();
            // setting enter fade animation duration to 2.5 seconds
            animationDrawable.setEnterFadeDuration(2500);
            animationDrawable.setExitFadeDuration(2500);
            animationDrawable.start();
        }
    }

    private void chargeAccount() {
        binding.loadingLayout.setVisibility(View.VISIBLE);
        // The amount is read again and trimmed here, after the click handler has checked it.
        viewModel.chargeAccount(token, Integer.parseInt(binding.depositEditText.getText().toString().trim())).observe(this, result -> {
            binding.loadingLayout.setVisibility(View.GONE);
            if (result.getData() != null) {
                if (result.isStatus()) {
                    retryCount=0;
                    Deposit deposit = (Deposit) result.getData();
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    // The payment page address is the returned URL with the transaction ID
                    // appended, e.g. base P and tid 42 give P?tid=42.
                    String url = deposit.getData().getUrl() + "?tid=" + deposit.getData().getTid();
                    // NO_HISTORY keeps the opened viewer activity out of the back stack once the
                    // user leaves it.
                    i.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    i.setData(Uri.parse(url));
                    startActivity(i);
                } else {
                    showAlert(binding.getRoot(), ((DetalMessage) result.getData()).getMsg(), -1);
                }
            } else if (result.getThrowable() != null) {
                retryCount++;
                if (retryCount<4){
                    chargeAccount();
                }else {
                    showConfirmDialog(binding.getRoot(), getString(R.string.error_in_operation), -2, getString(R.string.retry), view -> chargeAccount());
                }
            }
        });
    }

}

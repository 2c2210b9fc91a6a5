/*
 * Runs a two-page phone sign-in. Page 0 takes a phone number and the introducerNumberInput text,
 * and page 1 takes the received code. startSignin asks for SMS permissions through Dexter and then
 * calls sendCode. A successful request flips to page 1, whose flip-in listener resets the code
 * field and starts a 40-second countdown; when it finishes, resend and voice call unlock. A code
 * arrives either typed (activate) or as a String event on the EventBus while the activity is
 * started. verifyCode then saves the returned token and replaces this screen with HomeActivity.
 */
package ir.zaldador.detal.signin;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import ir.zaldador.detal.DetalApplication;
import ir.zaldador.detal.R;
import ir.zaldador.detal.binding.PhoneVerificationBinding;
import ir.zaldador.detal.di.component.SigninComponentImpl;
import ir.zaldador.detal.di.SigninModule;
import ir.zaldador.detal.home.HomeActivity;
import ir.zaldador.detal.service.model.DetalMessage;
import ir.zaldador.detal.service.model.Profile;
import ir.zaldador.detal.service.model.Result;
import ir.zaldador.detal.tos.TosActivity;
import ir.zaldador.detal.util.BaseActivity;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SigninActivity extends BaseActivity {

    /**
     * Set by setContentView in onCreate; every handler reaches its views through it, so none may
     * run before that.
     */
    PhoneVerificationBinding binding;

    /**
     * Filled by the component's inject call in onCreate; each request returns a fresh LiveData
     * that the activity observes.
     */
    @Inject
    SigninViewModel viewModel;
    /**
     * Attached to triangleImage at the end of onCreate.
     */
    @Inject
    Animation inputAnimation;
    /**
     * Written only after a successful verification, to store TOKEN.
     */
    @Inject
    SharedPreferences.Editor prefsEditor;
    /**
     * Read for REGISTRATION_ID; when the key is absent an empty string is sent as the token.
     */
    @Inject
    SharedPreferences prefs;

    /**
     * Taken from introducerNumberInput in startSignin and sent with every verification; stays ""
     * if a code is verified before startSignin has run.
     */
    String fullName = "";
    /**
     * Assigned in startSignin even when validation then fails, and cleared by editMobileNumber;
     * resendCode and voiceCall go back to page 0 while it is empty.
     */
    private String phoneNumber = "";
    /**
     * onTick shows only seconds at or above this floor; it is reset to 0 before each countdown, so
     * every second is displayed.
     */
    int minCountdown = 0;
    /**
     * Set when a received code flips the pager to page 1, so the flip listener keeps that code
     * instead of clearing it; the listener then resets it.
     */
    private boolean keepFilledCode = false;

    private void hideProgress() {
        binding.loadingLayout.setVisibility(View.GONE);
    }

    private void showProgress() {
        binding.loadingLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Greys and disables the voice call button until onFinish restores it; callers lock the resend
     * text themselves.
     */
    private void startCountdown() {
        binding.voiceCallButton.setEnabled(false);
        binding.voiceCallButton.setTextColor(ContextCompat.getColor(this, R.color.inactive_button_color));
        binding.voiceCallButton.getBackground().setColorFilter(new PorterDuffColorFilter
                (ContextCompat.getColor(this, R.color.inactive_button_bg), PorterDuff.Mode.MULTIPLY));
        countDownTimer.start();
    }

    /**
     * cancel does not call onFinish, so after a cancel the voice button stays disabled until a
     * later countdown finishes.
     */
    private void stopCountdown() {
        countDownTimer.cancel();
    }

    /**
     * Submits the typed text as it is, with no length check.
     */
    public void activate(View v) {
        hideKeyboard();
        verifyCode(binding.verificationInput.getText().toString());
    }

    /**
     * 40 seconds with one tick per second; the division truncates, so a tick at 39990 ms shows 39.
     */
    CountDownTimer countDownTimer = new CountDownTimer(40000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            long sec = millisUntilFinished / 1000;
            if (sec >= minCountdown) {
                binding.secondsText.setText(sec + "");
            }
        }

        @Override
        public void onFinish() {
            binding.secondsText.setText(0 + "");
            binding.counterLayout.setVisibility(View.GONE);
            binding.voiceCallButton.setEnabled(true);
            binding.resendCodeText.setEnabled(true);
            binding.resendCodeText.setAlpha(1);
            binding.voiceCallButton.setTextColor(ContextCompat.getColor(SigninActivity.this,
                    R.color.white));
            binding.voiceCallButton.getBackground().setColorFilter
                    (new PorterDuffColorFilter(ContextCompat.getColor(SigninActivity
                            .this, R.color.text_button_color), PorterDuff.Mode.MULTIPLY));
        }
    };

    // Takes the digits out of a received message and submits them as the verification code.
    @Subscribe
    public void backMenuClicked(String str1) {
        // Any RuntimeException from parsing or view updates is caught and ignored.
        try {
            // All digit runs are joined, so "Code: 12-34" yields "1234"; a message with no digits
            // submits an empty code.
            Pattern p = Pattern.compile("\\d+");
            Matcher m = p.matcher(str1);
            StringBuilder sb = new StringBuilder();
            while (m.find()) {
                sb.append(m.group());
            }
            if (binding.verificationInput != null) {
                // Flipping here triggers the flip listener after its animation ends, which is why
                // keepFilledCode is set first.
                if (binding.viewFlipper.getDisplayedChild() != 1) {
                    keepFilledCode = true;
                    binding.viewFlipper.setDisplayedChild(1);
                }
                binding.verificationInput.setText(sb.toString());
                binding.verificationInput.setSelection(sb.toString().length());
                // Uses whatever phoneNumber holds, which is empty if no code was requested in this
                // activity.
                verifyCode(sb.toString());
            }
        } catch (RuntimeException ignored) {
        }

    }

    /**
     * Returning to page 0 lets the flip listener stop the countdown and hide the spinner.
     */
    public void backToSigin(View v) {
        binding.viewFlipper.setDisplayedChild(0);
    }

    /**
     * Clears both the field and the stored number, so resend and voice call send the user back to
     * page 0 until a new number is entered.
     */
    public void editMobileNumber(View v) {
        phoneNumber = "";
        binding.phoneNumberInput.setText(phoneNumber);
        binding.viewFlipper.setDisplayedChild(0);
    }

    /**
     * Slides the informer frame back to its resting place over 500 ms, showing the informer layout
     * at the start and restoring the top-rounded background at the end.
     */
    public void hideInformerEnterNumberView(View v) {
        binding.informerFrame.animate().translationX(0).translationY(0)
                .setDuration(500).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                binding.informerLayout.setVisibility(View.VISIBLE);
                binding.informerNumberLayout.setVisibility(View.GONE);

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                binding.informerFrame.setBackgroundDrawable(getResources().
                        getDrawable(R.drawable.red_top_rounded_button_bg));
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // On the code page Back returns to the number page instead of closing the activity.
        if (binding.viewFlipper.getDisplayedChild() == 1) {
            binding.viewFlipper.setDisplayedChild(0);
        } else finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_signin);
        FirebaseAnalytics.getInstance(this);
        // Injection must finish before viewModel, prefs or inputAnimation are used; the app-wide
        // component supplies the shared dependencies.
        SigninComponentImpl.newBuilder().setModule(new SigninModule(this)).setDependencies(DetalApplication.from(this).getAppComponent()).build().inject(this);
        Animation viewFlipperInAnimation = AnimationUtils.loadAnimation(this, android.R.anim.slide_in_left);
        Animation viewFlipperOutAnimation = AnimationUtils.loadAnimation(this, android.R.anim.slide_out_right);
        // The listener below is attached to the in-animation, so it runs once the new page has
        // finished sliding in.
        binding.viewFlipper.setInAnimation(viewFlipperInAnimation);
        binding.viewFlipper.setOutAnimation(viewFlipperOutAnimation);
        // Runs after every flip. Page 0 stops the countdown and the spinner. Page 1 clears the
        // code unless a received one was just filled, locks resend and restarts the countdown.
        binding.viewFlipper.getInAnimation().setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                hideKeyboard();
                switch (binding.viewFlipper.getDisplayedChild()) {
                    case 0:
                        stopCountdown();
                        hideProgress();
                        break;
                    case 1:
                        binding.counterLayout.setVisibility(View.VISIBLE);
                        if (!keepFilledCode)
                            binding.verificationInput.setText("");
                        keepFilledCode = false;
                        minCountdown = 0;
                        binding.resendCodeText.setEnabled(false);
                        binding.resendCodeText.setAlpha(.5f);
                        startCountdown();
                        break;
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        binding.triangleImage.setAnimation(inputAnimation);

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so a code posted while the activity is
        // stopped is not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy() {
        // Cancelling first keeps pending ticks from touching views after the activity is
        // destroyed.
        stopCountdown();
        super.onDestroy();
    }

    /**
     * Does nothing when no view has focus.
     */
    void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Opens the terms screen on top; this activity stays in the back stack.
     */
    public void readAggrement(View v) {
        startActivity(new Intent(SigninActivity.this, TosActivity.class));
    }

    /**
     * Resends over SMS; with no stored number it returns to page 0 instead.
     */
    public void resendCode(View v) {
        if (phoneNumber.isEmpty()) {
            binding.viewFlipper.setDisplayedChild(0);
        } else sendCodeByChannel(phoneNumber, "sms");
    }

    /**
     * Lifts the informer frame by 40 dp over 300 ms and switches it to the number layout as soon
     * as the animation starts.
     */
    public void showInformerEnterNumberView(View v) {
        binding.informerLayout.getTop();
        binding.agreementText.getBottom();
        binding.informerLayout.getTop();
        binding.agreementText.getBottom();
        binding.informerFrame.animate().translationX(0).translationY(-dpToPx(SigninActivity.this,
                40)).setDuration(300).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                binding.informerFrame.setBackgroundDrawable(getResources().
                        getDrawable(R.drawable.red_rounded_button_bg));
                binding.informerLayout.setVisibility(View.GONE);
                binding.informerNumberLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Validates the number, then requests a code. An empty field or fewer than 11 characters only
     * sets an error, so a 10-character entry is rejected, and there is no upper bound.
     */
    public void startSignin(View v) {
        binding.startButton.setEnabled(false);

        hideKeyboard();
        fullName = binding.introducerNumberInput.getText().toString();
        phoneNumber = binding.phoneNumberInput.getText().toString();
        if (binding.phoneNumberInput.getText().toString().isEmpty()) {
            binding.phoneNumberInput.setError(getString(R.string.enter_phone_number_alert));

        } else if (binding.phoneNumberInput.getText().length() < 11) {
            binding.phoneNumberInput.setError(getString(R.string.length_of_mobile_is_low_than_correct));
        } else {
            // The permission result does not block sending: sendCode runs when all are granted,
            // when any is denied, and on a Dexter error. The only case with no send is "not all
            // granted" with no denial responses.
            Dexter.withActivity(this).withPermissions
                    ("android.permission.RECEIVE_SMS",
                            "android.permission.READ_SMS")
                    .withListener(new MultiplePermissionsListener() {
                        @Override
                        @SuppressLint("MissingPermission")
                        public void onPermissionsChecked(MultiplePermissionsReport report) {

                            if (report.areAllPermissionsGranted()) {
                                sendCode(phoneNumber, "sms");
                            } else {
                                if (!report.getDeniedPermissionResponses().isEmpty()) {
                                    sendCode(phoneNumber, "sms");
                                }
                            }
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list,
                                                                       PermissionToken token) {
                            // Continues to the system prompt without showing a rationale.
                            token.continuePermissionRequest();
                        }
                    })
                    .withErrorListener(error -> sendCode(phoneNumber, "sms"))
                    .check();
        }
        // Re-enables the start button 500 ms later whatever happened above, which blocks repeated
        // taps.
        new Handler().postDelayed(() -> binding.startButton.setEnabled(true), 500);
    }

    /**
     * Requests a voice delivery when a number is stored, otherwise returns to page 0.
     */
    public void voiceCall(View v) {
        if (!phoneNumber.isEmpty()) {
            if (!phoneNumber.isEmpty())
                sendCodeByChannel(phoneNumber, "voice");
        } else binding.viewFlipper.setDisplayedChild(0);
    }

    /**
     * Shows the spinner and observes the request. On success it flips to page 1, or, if already
     * there, repeats the flip listener's reset and restarts the countdown. A reply with success
     * false shows its message. A null reply offers a retry that calls sendCode again with the same
     * arguments.
     */
    private void sendCode(String mobileNumber, String type) {
        binding.startButton.setEnabled(false);
        showProgress();
        LiveData<DetalMessage> data = viewModel.requestCode(mobileNumber, type);
        data.observe(this, detalMessage -> {
            hideProgress();
            if (detalMessage != null) {
                if (detalMessage.getSuccess()) {
                    if (binding.viewFlipper.getDisplayedChild() != 1) {
                        binding.viewFlipper.setDisplayedChild(1);
                    } else {
                        binding.counterLayout.setVisibility(View.VISIBLE);
                        binding.verificationInput.setText("");
                        minCountdown = 0;
                        binding.resendCodeText.setEnabled(false);
                        binding.resendCodeText.setAlpha(.5f);
                        startCountdown();
                    }
                } else showAlert(this.getCurrentFocus(), detalMessage.getMsg(), -1);
            } else {
                showConfirmDialog(this.getCurrentFocus(), getString(R.string.error_in_operation), -2,
                        getString(R.string.retry), view -> sendCode(mobileNumber, type));
            }
        });
        // Runs right after the observer is attached, not when the reply arrives.
        binding.startButton.setEnabled(true);
    }

    /**
     * Handles only "voice" and "sms"; any other type does nothing. A voice reply with success
     * false shows no message.
     */
    private void sendCodeByChannel(String mobileNumber, String type) {
        switch (type) {
            case "voice":
                binding.voiceCallButton.setEnabled(false);
                showProgress();
                LiveData<DetalMessage> data = viewModel.requestCode(mobileNumber, type);
                data.observe(this, detalMessage -> {
                    if (detalMessage != null) {
                        if (detalMessage.getSuccess()) {
                            Toast.makeText(SigninActivity.this,
                                    detalMessage.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    } else
                        Toast.makeText(SigninActivity.this, getString(R.string.error_in_connection), Toast.LENGTH_SHORT).show();
                    binding.voiceCallButton.setEnabled(true);
                    hideProgress();
                });
                break;
            case "sms":
                sendCode(mobileNumber, "sms");
                break;
        }
    }

    /**
     * Sends the phone number, fullName, code, "verify", "android:" plus the OS release (for
     * example "android:13"), the stored registration id and the app version.
     */
    private void verifyCode(String verificationCode) {
        showProgress();
        binding.activateButton.setEnabled(false);

        String token = prefs.getString
                ("REGISTRATION_ID", "");
        String deviceInfo = Build.VERSION.RELEASE;
        LiveData<Result> userProfile = viewModel.verifyUser(phoneNumber, fullName, verificationCode, "verify",
                "android:" + deviceInfo, token, getString(R.string.app_version));
        userProfile.observe(this, result -> {
            binding.activateButton.setEnabled(true);
            hideProgress();
            // Non-null data with status true is a Profile whose data becomes TOKEN, and non-null
            // data with status false is a DetalMessage shown as an alert. Null data with a
            // throwable offers a retry. Null data with no throwable only restores the button and
            // spinner.
            if (result.getData() != null) {
                if (result.isStatus()) {
                    // commit writes synchronously, so the token is stored before HomeActivity
                    // starts and this activity finishes.
                    prefsEditor.putString("TOKEN", ((Profile) (result.getData())).getData()).commit();
                    startActivity(new Intent(this, HomeActivity.class));
                    finish();
                } else
                    showAlert(this.getCurrentFocus(), ((DetalMessage) (result.getData())).getMsg(), -1);
            } else if (result.getThrowable() != null) {
                showConfirmDialog(this.getCurrentFocus(), getString(R.string.error_in_operation), -2,
                        getString(R.string.retry), view -> verifyCode(verificationCode));
            }
        });
    }

    /**
     * Converts using the screen density, so 40 dp at density 2.0 gives 80 px.
     */
    public static float dpToPx(Context context, float valueInDp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, valueInDp,
                context.getResources().getDisplayMetrics());
    }
}

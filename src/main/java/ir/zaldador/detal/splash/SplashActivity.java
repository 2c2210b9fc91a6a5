/*
 * Opens the home screen after a short splash when a network connection is available, and otherwise
 * shows a one-button dialog.
 */
package ir.zaldador.detal.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import ir.zaldador.detal.R;
import ir.zaldador.detal.home.HomeActivity;
import ir.zaldador.detal.util.BaseActivity;
import ir.zaldador.detal.util.DialogHelper;

public class SplashActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // isNetworkAvailable comes from BaseActivity. With no network, the dialog's button only
        // finishes this screen, so HomeActivity is never started from here.
        if(isNetworkAvailable()){
            // Handler() binds to the main looper in onCreate, so HomeActivity starts on the UI
            // thread after 1500 ms. finish() then drops the splash from the back stack.
            new Handler().postDelayed(() -> {
                startActivity(new Intent(this, HomeActivity.class));
                finish();
            },1500);
        }else {
            new DialogHelper(this).
                showSingleButtonDialog(getString(R.string.attention), getString(R.string.please_check_internet_connection),
                        getString(R.string.bashe), view -> {
                            finish();
                });
        }
    }
}

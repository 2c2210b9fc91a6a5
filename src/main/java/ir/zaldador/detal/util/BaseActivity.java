/*
 * Supplies activities with shared helpers: price formatting, a network check that warns with a
 * toast on every resume, a transparent status bar over a gradient window background applied in
 * onCreate, fragment replacement, a RecyclerView entry animation and two dialogs built through
 * DialogHelper.
 */
package ir.zaldador.detal.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import ir.zaldador.detal.R;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public abstract class BaseActivity extends AppCompatActivity {



    public String formatPrice(long price) {
        // Locale.US keeps comma grouping and ASCII digits whatever the device locale; for example
        // 1234567 becomes 1,234,567, 950 stays 950 and -1500 becomes -1,500.
        DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getInstance(Locale.US);
        decimalFormat.applyPattern("#,###");
        String strPrice = decimalFormat.format(price);
        return strPrice;
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // Only checks that some active network exists, not that it reaches the internet.
        return activeNetworkInfo != null;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void applyTransparentStatusBar() {
        if (Build.VERSION.SDK_INT >= 21) {
            Window w = getWindow(); // in Activity's onCreate() for instance
            // The status bar color set next only takes effect with this flag, since the window
            // must draw the system bar background itself.
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            w.setStatusBarColor(getResources().getColor(R.color.transparent));
            // The gradient fills the window background and shows through the now transparent
            // status bar.
            w.setBackgroundDrawable(getResources().getDrawable(R.drawable.primary_gradient));
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so the window exists before its flags and colors are changed.
        applyTransparentStatusBar();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Checked on every resume, so returning to the screen while offline shows the toast again.
        if (!isNetworkAvailable())
            Toast.makeText(BaseActivity.this, getString(R.string.plaese_check_internet_connection), Toast.LENGTH_LONG).show();

    }

    public static void replaceFragment(FragmentManager fragmentManager, Fragment fragment, int layoutID, String tag) {

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        // Both branches make the same calls on the transaction. Below API 24 an extra executePendingTransactions()
        // call on the manager follows.
        if (Build.VERSION.SDK_INT >= 24) {
            // replace drops whatever fragments sit in layoutID, and the transaction is not added
            // to the back stack, so back does not restore the previous fragment.
            fragmentTransaction.replace(layoutID, fragment, tag).commit();
        } else {
            fragmentTransaction.replace(layoutID, fragment, tag).commit();
            fragmentManager.executePendingTransactions();
        }
    }

    public void runLayoutAnimation(final RecyclerView recyclerView) {
        final Context context = recyclerView.getContext();
        final LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_from_bottom);

        recyclerView.setLayoutAnimation(controller);
        // Rebinding all items makes them lay out again so the scheduled animation plays on them;
        // the adapter must already be set or getAdapter() returns null here.
        recyclerView.getAdapter().notifyDataSetChanged();
        recyclerView.scheduleLayoutAnimation();
    }

    public void showAlert(View container, String message, int length) {
        DialogHelper dialog = new DialogHelper(this);
        dialog.showInfoDialog(getString(R.string.attention), message, getString(R.string.bashe));
    }

    public void showConfirmDialog(View container, String message, int length, String btnConfirmText, View.OnClickListener confirmListener) {
        DialogHelper dialog = new DialogHelper(this);
        // The cancel button gets an empty listener; whatever happens on confirm is left to
        // confirmListener.
        dialog.showCustomDialog(false, getString(R.string.attention), message, btnConfirmText, getString(R.string.cancel_btn), confirmListener, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }




}

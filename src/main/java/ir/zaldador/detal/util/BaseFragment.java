package ir.zaldador.detal.util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.h;
import androidx.fragment.app.m;
import androidx.recyclerview.widget.RecyclerView;

import ir.zaldador.detal.R;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

import me.yokeyword.swipebackfragment.b_2;

/**
 * Shared base for fragments. mActivity is set in a(Activity) and cleared in i0(), and is null
 * outside that span.
 */
public class BaseFragment extends b_2 {
   protected   BaseActivity mActivity;
    private boolean hasInternet() {
        ConnectivityManager cm =
                (ConnectivityManager) m().getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null;
    }

    public BaseActivity getBaseActivity() {
        return mActivity;
    }

    /**
     * Same US grouping as BaseActivity.formatPrice, e.g. 50000 gives "50,000".
     */
    public String formatPrice(long price) {
        DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getInstance(Locale.US);
        decimalFormat.applyPattern("#,###");
        String strPrice = decimalFormat.format(price);
        return strPrice;
    }

    /**
     * Same as runLayoutAnimation except for the fall-down animation resource. The adapter must be
     * non-null.
     */
    public void runFallAnimation(final RecyclerView recyclerView) {
        final Context context = recyclerView.getContext();
        final LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_fall_down);

        recyclerView.setLayoutAnimation(controller);
        recyclerView.getAdapter().d();
        recyclerView.scheduleLayoutAnimation();
    }

    @Override
    public void i0() {
        super.i0();
        // Cleared after super, so getBaseActivity() returns null from here on.
        mActivity = null;
    }

    @Override
    public void a(Activity activity) {
        super.a(activity);
        // Every host activity must extend BaseActivity, or this cast throws ClassCastException.
        mActivity = (BaseActivity) activity;
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);
        // Checked after super on each a(View, Bundle) call. Unlike the activity's toast, the
        // offline warning here is a dialog.
        if(!hasInternet()) {
            showAlert(view, b(R.string.plaese_check_internet_connection), Toast.LENGTH_SHORT);
        }
    }

    public void runLayoutAnimation(final RecyclerView recyclerView) {
        final Context context = recyclerView.getContext();
        final LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_from_bottom);

        recyclerView.setLayoutAnimation(controller);
        recyclerView.getAdapter().d();
        recyclerView.scheduleLayoutAnimation();
    }

    /**
     * Unlike BaseActivity.replaceFragment, this passes four animation resources first, passes tag
     * a second time on its own, and has no API-level branch.
     */
    public static void replaceFragmentAnimated(h fragmentManager, Fragment fragment, int layoutID, String tag) {

        m fragmentTransaction =fragmentManager.a();

        fragmentTransaction.a(R.anim.enter_from_right,R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
        fragmentTransaction.a(layoutID, fragment, tag);
        fragmentTransaction.a(tag);
        fragmentTransaction.a();

    }

    public void showAlert(View container, String message, int length) {
        DialogHelper dialog = new DialogHelper(m());
        dialog.showInfoDialog(b(R.string.attention), message, b(R.string.bashe));
    }

    public void showConfirmDialog(View container, String message, int length, String btnConfirmText, View.OnClickListener confirmListener) {
        DialogHelper dialog = new DialogHelper(m());
        dialog.showCustomDialog(false, b(R.string.attention), message, btnConfirmText, b(R.string.cancel_btn), confirmListener, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }


}

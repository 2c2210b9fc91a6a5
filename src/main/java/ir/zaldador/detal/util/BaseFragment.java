/*
 * Gives SwipeBackFragment subclasses the same helpers as BaseActivity: price formatting, two
 * RecyclerView entry animations, an animated add-to-back-stack transaction and dialogs through
 * DialogHelper. The fragment keeps its host as a BaseActivity between onAttach and onDetach and,
 * each time its view is created, shows an offline alert when no active network exists.
 */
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
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import ir.zaldador.detal.R;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

import me.yokeyword.swipebackfragment.SwipeBackFragment;

/**
 * Shared base for fragments. mActivity is set in onAttach(Activity) and cleared in onDetach(), and is null
 * outside that span.
 */
public class BaseFragment extends SwipeBackFragment {
   protected   BaseActivity mActivity;
    private boolean hasInternet() {
        // Uses getActivity(), so it only works while attached; onViewCreated is its one caller
        // here.
        ConnectivityManager cm =
                (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null;
    }

    public BaseActivity getBaseActivity() {
        return mActivity;
    }

    public String formatPrice(long price) {
        DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getInstance(Locale.US);
        // Same Locale.US pattern as BaseActivity.formatPrice: 2500000 gives 2,500,000.
        decimalFormat.applyPattern("#,###");
        String strPrice = decimalFormat.format(price);
        return strPrice;
    }

    public void runFallAnimation(final RecyclerView recyclerView) {
        final Context context = recyclerView.getContext();
        // Differs from runLayoutAnimation only in the animation resource; the adapter must be set
        // before calling.
        final LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_fall_down);

        recyclerView.setLayoutAnimation(controller);
        recyclerView.getAdapter().notifyDataSetChanged();
        recyclerView.scheduleLayoutAnimation();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast requires the host activity to extend BaseActivity; any other host throws
        // ClassCastException on attach.
        mActivity = (BaseActivity) activity;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Checked after super on each onViewCreated call. Unlike the activity's toast, the
        // offline warning here is a dialog.
        if(!hasInternet()) {
            showAlert(view, getString(R.string.plaese_check_internet_connection), Toast.LENGTH_SHORT);
        }
    }

    public void runLayoutAnimation(final RecyclerView recyclerView) {
        final Context context = recyclerView.getContext();
        final LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_from_bottom);

        recyclerView.setLayoutAnimation(controller);
        recyclerView.getAdapter().notifyDataSetChanged();
        recyclerView.scheduleLayoutAnimation();
    }

    public static void replaceFragmentAnimated(FragmentManager fragmentManager, Fragment fragment, int layoutID, String tag) {

        FragmentTransaction fragmentTransaction =fragmentManager.beginTransaction();

        // The first two animations play on this add, the last two when back pops it, mirroring the
        // slide direction.
        fragmentTransaction.setCustomAnimations(R.anim.enter_from_right,R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
        // add keeps the current fragment underneath instead of replacing it, so popping this entry
        // reveals it again.
        fragmentTransaction.add(layoutID, fragment, tag);
        // The tag doubles as the back stack entry name.
        fragmentTransaction.addToBackStack(tag);
        fragmentTransaction.commit();

    }

    public void showAlert(View container, String message, int length) {
        // Passes getActivity() to DialogHelper, so this also needs the fragment attached.
        DialogHelper dialog = new DialogHelper(getActivity());
        dialog.showInfoDialog(getString(R.string.attention), message, getString(R.string.bashe));
    }

    public void showConfirmDialog(View container, String message, int length, String btnConfirmText, View.OnClickListener confirmListener) {
        DialogHelper dialog = new DialogHelper(getActivity());
        // Cancel has an empty listener; confirm behaviour rests entirely with confirmListener.
        dialog.showCustomDialog(false, getString(R.string.attention), message, btnConfirmText, getString(R.string.cancel_btn), confirmListener, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }


}

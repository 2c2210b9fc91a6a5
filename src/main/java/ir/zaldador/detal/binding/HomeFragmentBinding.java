/*
 * Abstract base binding for a store-detail screen. It exposes an animation view, three images in
 * two rows, a profile image, a map image, tabs, seven text views and a custom view pager as final
 * fields. It also declares setHomeFragment so a subclass can store the StoreDetailFragment in
 * homeFragment.
 */
package ir.zaldador.detal.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import ir.zaldador.detal.home.storedetail.StoreDetailFragment;
import ir.zaldador.detal.util.MyTextView;
import ir.zaldador.detal.util.ViewPagerCustomDuration;

public abstract class HomeFragmentBinding extends ViewDataBinding {


    /**
     * Holds the fragment a subclass receives through setHomeFragment and stays null until that
     * call.
     */
    protected StoreDetailFragment homeFragment;
    public final LottieAnimationView animationView;
    public final ImageView imgFirst;
    public final ImageView imgSecond;
    public final ImageView imgThird;
    public final CircleImageView profileImage;
    public final LinearLayout llFirst;
    public final LinearLayout llSecond;
    public final ImageView imgMap;
    public final TabLayout tabLayout;
    public final MyTextView txtDate;
    public final MyTextView txtPrice;
    public final MyTextView txtStatus;
    public final MyTextView txtName;
    public final MyTextView txtBasketCount;
    public final MyTextView txtCount;
    public final MyTextView txtTotal;
    public final ViewPagerCustomDuration viewPager;

    /**
     * Subclasses must pass views in exactly this parameter order. It differs from the field order:
     * txtBasketCount comes before txtStatus, and toolbarTitle before txtPrice.
     */
    protected HomeFragmentBinding(Object bindingComponent, View root, int localFieldCount
            , LottieAnimationView animationView
            , ImageView imgFirst
            , ImageView imgSecond
            , ImageView imgThird
            , CircleImageView profileImage
            , LinearLayout linearLayout
            , LinearLayout llFirst
            , LinearLayout llSecond
            , ImageView imgMap
            , TabLayout tabLayout
            , Toolbar toolbar
            , MyTextView txtDate
            , MyTextView txtBasketCount
            , MyTextView txtStatus
            , MyTextView toolbarTitle
            , MyTextView txtPrice
            , MyTextView txtCount
            , MyTextView txtTotal
            , ViewPagerCustomDuration viewPager
    ) {
        super(bindingComponent, root, localFieldCount
        );
        this.animationView = animationView;
        this.imgFirst = imgFirst;
        this.imgSecond = imgSecond;
        this.imgThird = imgThird;
        this.profileImage = profileImage;
        this.llFirst = llFirst;
        this.llSecond = llSecond;
        this.imgMap = imgMap;
        this.tabLayout = tabLayout;
        this.txtDate = txtDate;
        this.txtBasketCount = txtBasketCount;
        this.txtStatus = txtStatus;
        // The view passed as toolbarTitle is stored as txtName; there is no separate name view.
        this.txtName = toolbarTitle;
        this.txtPrice = txtPrice;
        this.txtCount = txtCount;
        this.txtTotal = txtTotal;
        this.viewPager = viewPager;
    }


    public abstract void setHomeFragment(StoreDetailFragment homeFragment);
}

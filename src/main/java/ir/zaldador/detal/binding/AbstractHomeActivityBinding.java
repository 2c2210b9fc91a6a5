/*
 * Base class for the home activity binding. It receives the container, the pager, the tab icons,
 * the menu image, the toolbar and the title. It exposes only the pager and five tab icons as
 * public final fields, plus a HomeActivity slot in mActivity that subclasses fill through
 * setActivity.
 */
package ir.zaldador.detal.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ir.zaldador.detal.home.HomeActivity;

public abstract class AbstractHomeActivityBinding extends ViewDataBinding {
    protected HomeActivity mActivity;

    protected AbstractHomeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.LinearLayout container,
        ir.zaldador.detal.util.CustomViewPager viewPager,
        android.widget.ImageView tabIconOne,
        android.widget.ImageView addressTab,
        android.widget.ImageView tabIconThree,
        android.widget.ImageView orderTab,
        android.widget.ImageView tabIconFive,
        android.widget.ImageView tabIconSix,
        android.widget.ImageView tabIconSeven,
        android.widget.LinearLayout profileTab,
        android.widget.ImageView imgMenu,
        androidx.appcompat.widget.Toolbar toolbar,
        ir.zaldador.detal.util.MyTextView toolbarTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewPager = viewPager;
        // Tab icons are exposed by position: addressTab (imgBottomMenu, inside the home button)
        // becomes homeIcon and orderTab becomes ordersIcon.
        this.homeIcon = addressTab;
        this.ordersIcon = orderTab;
        // The rest are also picked by position: tabIconFive, tabIconSix and tabIconSeven become
        // the profile, search and track-order icons. tabIconOne, tabIconThree, profileTab,
        // container, imgMenu, toolbar and toolbarTitle are not kept.
        this.profileIcon = tabIconFive;
        this.searchIcon = tabIconSix;
        this.trackOrderIcon = tabIconSeven;
    }
    public abstract void setActivity(ir.zaldador.detal.home.HomeActivity Activity);
    //views
    public final ir.zaldador.detal.util.CustomViewPager viewPager;
    public final android.widget.ImageView homeIcon;
    public final android.widget.ImageView ordersIcon;
    public final android.widget.ImageView profileIcon;
    public final android.widget.ImageView searchIcon;
    public final android.widget.ImageView trackOrderIcon;

}

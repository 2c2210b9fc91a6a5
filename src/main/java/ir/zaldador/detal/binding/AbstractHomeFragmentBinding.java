/*
 * Base class for the categories screen binding. It receives the toolbar, cart, tab and pager views
 * and keeps six of them as public final fields, with txtOrderCount exposed as orderCountText and
 * vpCategories as categoryPager. HomeFragmentBinding2 fills mFragment through setFragment and
 * attaches the menu button and cart layout clicks to it.
 */
package ir.zaldador.detal.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ir.zaldador.detal.home.browse.CategoriesFragment;

public abstract class AbstractHomeFragmentBinding extends ViewDataBinding {
    /**
     * Null until setFragment is called. While it is null, the subclass gives menuButton and
     * cartLayout a null click listener.
     */
    protected CategoriesFragment mFragment;

    protected AbstractHomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ViewFlipper flipper,
        android.widget.ImageView imgBasket,
        android.widget.ImageView menuButton,
        android.widget.LinearLayout linearLayout,
        android.widget.RelativeLayout cartLayout,
        android.widget.ImageView shadow,
        com.google.android.material.tabs.TabLayout tabLayout,
        androidx.appcompat.widget.Toolbar toolbar,
        ir.zaldador.detal.util.MyTextView toolbarTitle,
        ir.zaldador.detal.util.MyTextView txtOrderCount,
        ir.zaldador.detal.util.ViewPagerCustomDuration vpCategories,
        android.widget.ImageView whiteShadow) {
        super(_bindingComponent, _root, _localFieldCount);
        // imgBasket, linearLayout, shadow, toolbar, toolbarTitle and whiteShadow are accepted but
        // not stored.
        this.flipper = flipper;
        this.menuButton = menuButton;
        this.cartLayout = cartLayout;
        this.tabLayout = tabLayout;
        this.orderCountText = txtOrderCount;
        this.categoryPager = vpCategories;
    }
    public abstract void setFragment(ir.zaldador.detal.home.browse.CategoriesFragment Fragment);
    //views
    public final android.widget.ViewFlipper flipper;
    public final android.widget.ImageView menuButton;
    public final android.widget.RelativeLayout cartLayout;
    public final com.google.android.material.tabs.TabLayout tabLayout;
    public final ir.zaldador.detal.util.MyTextView orderCountText;
    public final ir.zaldador.detal.util.ViewPagerCustomDuration categoryPager;

}

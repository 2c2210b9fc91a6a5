package ir.zaldador.detal.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ir.zaldador.detal.home.HomeActivity;

/**
 * Base for the home activity binding. It keeps the activity and exposes the pager and five tab
 * icons.
 */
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
        // Tab icons are exposed by position: addressTab becomes tabIconTwo and orderTab becomes
        // tabIconFour.
        this.tabIconTwo = addressTab;
        this.tabIconFour = orderTab;
        this.tabIconFive = tabIconFive;
        this.tabIconSix = tabIconSix;
        this.tabIconSeven = tabIconSeven;
    }
    public abstract void setActivity(ir.zaldador.detal.home.HomeActivity Activity);
    //views
    public final ir.zaldador.detal.util.CustomViewPager viewPager;
    public final android.widget.ImageView tabIconTwo;
    public final android.widget.ImageView tabIconFour;
    public final android.widget.ImageView tabIconFive;
    public final android.widget.ImageView tabIconSix;
    public final android.widget.ImageView tabIconSeven;

}

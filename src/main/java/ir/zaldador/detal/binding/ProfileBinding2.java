/*
 * Base type for the profile screen: it exposes the container, loading layout, tab layout, three
 * texts and the view pager as public final fields, and declares setHandler and setProfile for the
 * subclass. ProfileBindingImpl stores the profile in the protected profile field and binds its
 * name and presence to the title text and the container's visibility.
 */
package ir.zaldador.detal.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import ir.zaldador.detal.profile.ProfileFragment;
import ir.zaldador.detal.service.model.UserInfo;
import ir.zaldador.detal.util.MyTextView;

public abstract class ProfileBinding2 extends ViewDataBinding {
    public final LinearLayout linearContainer;
    public final RelativeLayout loadingLayout;
    public final TabLayout tabLayout;
    public final MyTextView chargeText;
    public final MyTextView creditText;
    public final MyTextView titleText;
    public final ViewPager viewPager;
    /**
     * Null until setProfile is called; ProfileBindingImpl reads it in each binding pass.
     */
    protected UserInfo.Profile profile;

    protected ProfileBinding2(Object bindingComponent, View root, int localFieldCount
            , android.widget.ImageView imgDivider
            , android.widget.LinearLayout linear
            , android.widget.LinearLayout linearContainer
            , android.widget.RelativeLayout loadingLayout
            , com.google.android.material.tabs.TabLayout tblProfile
            , ir.zaldador.detal.util.MyTextView txtCharge
            , ir.zaldador.detal.util.MyTextView txtCredit
            , ir.zaldador.detal.util.MyTextView txtTitle
            , androidx.viewpager.widget.ViewPager vpProfile
    ) {
        super(bindingComponent, root, localFieldCount);
        this.linearContainer = linearContainer;
        this.loadingLayout = loadingLayout;
        // tabLayout, chargeText, creditText, titleText and viewPager receive the tblProfile,
        // txtCharge, txtCredit, txtTitle and vpProfile arguments, so those five must keep their
        // parameter positions.
        this.tabLayout = tblProfile;
        this.chargeText = txtCharge;
        this.creditText = txtCredit;
        this.titleText = txtTitle;
        this.viewPager = vpProfile;
    }
    public abstract void setHandler(ProfileFragment Handler);

    public abstract void setProfile(UserInfo.Profile Profile);
}

package ir.zaldador.detal.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import ir.zaldador.detal.util.MyButton;
import ir.zaldador.detal.util.MyTextView;

/**
 * Holds the views of the profile menu. Most entries named as buttons are MyTextView, and only
 * onlinePatronageButton is a MyButton.
 */
public abstract class ProfileMenuBinding extends ViewDataBinding {
    public final MyTextView aggrementButton;
    public final MyTextView orderListButton;
    public final MyTextView profileButton;
    public final MyTextView recommendNewStoreButton;
    public final MyTextView rateToDetalButton;
    public final MyTextView shareWithFriendsButton;
    public final MyTextView trackLastOrderButton;
    public final MyTextView yourCommentsButton;
    public final MyButton onlinePatronageButton;
    public final LinearLayout sliderHeader;
    public final MyTextView callCenterText;
    public final MyTextView depositText;
    public final MyTextView increaseCostText;
    public final MyTextView serviceTimeText;
    public final MyTextView userNameText;

    /**
     * All fifteen views are stored. Fourteen of them are MyTextView, so only the subclass's
     * positional casts decide which field gets which view. Keep both lists in step when adding or
     * reordering.
     */
    protected ProfileMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 MyTextView aggrementButton, MyTextView orderListButton, MyTextView profileButton,
                                 MyTextView recommendNewStoreButton, MyTextView rateToDetalButton,
                                 MyTextView shareWithFriendsButton, MyTextView trackLastOrderButton,
                                 MyTextView yourCommentsButton, MyButton onlinePatronageButton,
                                 LinearLayout sliderHeader, MyTextView callCenterText, MyTextView depositText,
                                 MyTextView increaseCostText, MyTextView serviceTimeText, MyTextView userNameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aggrementButton = aggrementButton;
        this.orderListButton = orderListButton;
        this.profileButton = profileButton;
        this.recommendNewStoreButton = recommendNewStoreButton;
        this.rateToDetalButton = rateToDetalButton;
        this.shareWithFriendsButton = shareWithFriendsButton;
        this.trackLastOrderButton = trackLastOrderButton;
        this.yourCommentsButton = yourCommentsButton;
        this.onlinePatronageButton = onlinePatronageButton;
        this.sliderHeader = sliderHeader;
        this.callCenterText = callCenterText;
        this.depositText = depositText;
        this.increaseCostText = increaseCostText;
        this.serviceTimeText = serviceTimeText;
        this.userNameText = userNameText;
    }

}

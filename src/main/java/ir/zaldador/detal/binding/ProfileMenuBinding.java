/*
 * Holds typed references to the profile side menu: a header with name and deposit texts, a deposit
 * action, a run of text-view entries such as profile, orders, order tracking, comments, store
 * recommendation, terms and rating, one MyButton entry, and call center and support hours texts. A
 * subclass resolves the views and passes them in positional order, and the constructor stores each
 * one under the same name. No variable is declared, so menu logic sets listeners and text through
 * these fields.
 */
package ir.zaldador.detal.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import ir.zaldador.detal.util.MyButton;
import ir.zaldador.detal.util.MyTextView;

public abstract class ProfileMenuBinding extends ViewDataBinding {
    public final MyTextView termsButton;
    public final MyTextView ordersButton;
    public final MyTextView profileButton;
    public final MyTextView rateButton;
    public final MyTextView recommendNewStoreButton;
    public final MyTextView recommendButton;
    public final MyTextView trackOrderButton;
    public final MyTextView yourCommentsButton;
    /**
     * The only MyButton here; every other entry is a MyTextView, so code that treats all entries
     * alike must allow for this type.
     */
    public final MyButton onlinePatronageButton;
    public final LinearLayout sliderHeader;
    public final MyTextView callCenterButton;
    public final MyTextView depositText;
    public final MyTextView depositButton;
    public final MyTextView supportHoursText;
    public final MyTextView nameText;

    protected ProfileMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 MyTextView termsButton, MyTextView ordersButton, MyTextView profileButton,
                                 MyTextView rateButton, MyTextView recommendNewStoreButton,
                                 MyTextView recommendButton, MyTextView trackOrderButton,
                                 MyTextView yourCommentsButton, MyButton onlinePatronageButton,
                                 LinearLayout sliderHeader, MyTextView callCenterButton, MyTextView depositText,
                                 MyTextView depositButton, MyTextView supportHoursText, MyTextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.termsButton = termsButton;
        this.ordersButton = ordersButton;
        this.profileButton = profileButton;
        this.rateButton = rateButton;
        this.recommendNewStoreButton = recommendNewStoreButton;
        this.recommendButton = recommendButton;
        this.trackOrderButton = trackOrderButton;
        this.yourCommentsButton = yourCommentsButton;
        this.onlinePatronageButton = onlinePatronageButton;
        this.sliderHeader = sliderHeader;
        this.callCenterButton = callCenterButton;
        this.depositText = depositText;
        this.depositButton = depositButton;
        this.supportHoursText = supportHoursText;
        this.nameText = nameText;
    }

}

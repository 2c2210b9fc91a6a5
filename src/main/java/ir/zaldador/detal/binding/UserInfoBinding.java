/*
 * Holds typed references to a user info card: an icon plus title, subtitle, price, count and
 * description texts. A subclass passes the views in, and the constructor stores six of them.
 */
package ir.zaldador.detal.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import ir.zaldador.detal.util.MyTextView;

public abstract class UserInfoBinding extends ViewDataBinding {

    protected UserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              CircleImageView cardAvatar, ImageView logoutImage, LinearLayout priceLayout,
                              LinearLayout countLayout, MyTextView titleText, MyTextView subTitleText,
                              MyTextView priceText, MyTextView countText, MyTextView cardDescription) {
        super(_bindingComponent, _root, _localFieldCount);
        // iconImage takes the view passed as logoutImage and descriptionText the one passed as
        // cardDescription; the final fields are declared below the constructor but must still be
        // assigned here, exactly once each.
        this.iconImage = logoutImage;
        this.titleText = titleText;
        this.subtitleText = subTitleText;
        this.priceText = priceText;
        this.countText = countText;
        this.descriptionText = cardDescription;
    }
    public final ImageView iconImage;
    public final MyTextView titleText;
    public final MyTextView subtitleText;
    public final MyTextView priceText;
    public final MyTextView countText;
    public final MyTextView descriptionText;

}

/*
 * Gives typed access to the views of one food row: an image, name, description, two price texts, a
 * vote image and text, and plus and minus buttons around a count. The constructor only stores the
 * views it is given. No variable is declared, so whoever holds the binding sets text and listeners
 * on these fields directly.
 */
package ir.zaldador.detal.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import ir.zaldador.detal.util.MyTextView;

public abstract class FoodItemBinding extends ViewDataBinding {
    public final ImageView increaseButton;
    public final CircleImageView foodImage;
    public final ImageView rateImage;
    public final ImageView decreaseButton;
    public final LinearLayout orderLayout;
    public final LinearLayout foodLayout;
    public final LinearLayout hasImageIcon;
    public final MyTextView countText;
    public final MyTextView soldOutView;
    public final MyTextView descriptionText;
    public final MyTextView nameText;
    public final MyTextView voteText;
    public final MyTextView priceText;
    public final MyTextView priceOffText;

    protected FoodItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              ImageView addImage, CircleImageView foodImage, ImageView likeImage,
                              ImageView removeImage, LinearLayout counterLayout, LinearLayout foodLayout,
                              LinearLayout photoLayout, MyTextView countText, MyTextView finishedText,
                              MyTextView foodDescriptionText, MyTextView foodNameText, MyTextView likeText,
                              MyTextView priceText, MyTextView priceOffText) {
        super(_bindingComponent, _root, _localFieldCount);
        // Fields take different names from their parameters: addImage becomes increaseButton,
        // likeImage becomes rateImage, removeImage becomes decreaseButton, counterLayout becomes
        // orderLayout, photoLayout becomes hasImageIcon, finishedText becomes soldOutView,
        // foodDescriptionText becomes descriptionText, foodNameText becomes nameText and likeText
        // becomes voteText.
        this.increaseButton = addImage;
        this.foodImage = foodImage;
        this.rateImage = likeImage;
        this.decreaseButton = removeImage;
        this.orderLayout = counterLayout;
        this.foodLayout = foodLayout;
        this.hasImageIcon = photoLayout;
        this.countText = countText;
        this.soldOutView = finishedText;
        this.descriptionText = foodDescriptionText;
        this.nameText = foodNameText;
        this.voteText = likeText;
        this.priceText = priceText;
        this.priceOffText = priceOffText;
    }

}

package ir.zaldador.detal.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import ir.zaldador.detal.util.MyTextView;

/**
 * View holder for a single food item. All fields are final and assigned once in the constructor.
 */
public abstract class FoodItemBinding extends ViewDataBinding {
    public final ImageView addImage;
    public final CircleImageView foodImage;
    public final ImageView likeImage;
    public final ImageView removeImage;
    public final LinearLayout counterLayout;
    public final LinearLayout foodLayout;
    public final LinearLayout photoLayout;
    public final MyTextView countText;
    public final MyTextView finishedText;
    public final MyTextView foodDescriptionText;
    public final MyTextView foodNameText;
    public final MyTextView likeText;
    public final MyTextView priceText;
    public final MyTextView priceOffText;

    /**
     * Every parameter is stored in declaration order. Seven MyTextView parameters sit in a row, so
     * only their position in the subclass's call decides which text view each field gets.
     * Reordering either side silently swaps the texts.
     */
    protected FoodItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              ImageView addImage, CircleImageView foodImage, ImageView likeImage,
                              ImageView removeImage, LinearLayout counterLayout, LinearLayout foodLayout,
                              LinearLayout photoLayout, MyTextView countText, MyTextView finishedText,
                              MyTextView foodDescriptionText, MyTextView foodNameText, MyTextView likeText,
                              MyTextView priceText, MyTextView priceOffText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addImage = addImage;
        this.foodImage = foodImage;
        this.likeImage = likeImage;
        this.removeImage = removeImage;
        this.counterLayout = counterLayout;
        this.foodLayout = foodLayout;
        this.photoLayout = photoLayout;
        this.countText = countText;
        this.finishedText = finishedText;
        this.foodDescriptionText = foodDescriptionText;
        this.foodNameText = foodNameText;
        this.likeText = likeText;
        this.priceText = priceText;
        this.priceOffText = priceOffText;
    }

}

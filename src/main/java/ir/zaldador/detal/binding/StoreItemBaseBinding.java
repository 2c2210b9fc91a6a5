/*
 * Abstract holder that publishes nine views of a store list row as final public fields, each
 * assigned once from the matching constructor argument. It holds no bind state.
 */
package ir.zaldador.detal.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import ir.zaldador.detal.util.MyTextView;

public abstract class StoreItemBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView statusImage;

  /**
   * CircleImageView is a separate type from ImageView here, so the store image slot must hold that
   * view class or the subclass cast throws.
   */
  @NonNull
  public final CircleImageView storeImage;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RelativeLayout rateLayout;

  @NonNull
  public final MyTextView deliveryTimeText;

  @NonNull
  public final MyTextView storeDescText;

  @NonNull
  public final MyTextView storeNameText;

  @NonNull
  public final MyTextView storeRateText;

  @NonNull
  public final MyTextView tagText;

  /**
   * Five MyTextView parameters follow one another in the order delivery time, description, name,
   * rate, tag. A subclass must keep that order, since a swap still compiles and puts text in the
   * wrong label.
   */
  protected StoreItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView statusImage, CircleImageView storeImage, LinearLayout rootLayout,
      RelativeLayout rateLayout, MyTextView deliveryTimeText, MyTextView storeDescText,
      MyTextView storeNameText, MyTextView storeRateText, MyTextView tagText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusImage = statusImage;
    this.storeImage = storeImage;
    this.rootLayout = rootLayout;
    this.rateLayout = rateLayout;
    this.deliveryTimeText = deliveryTimeText;
    this.storeDescText = storeDescText;
    this.storeNameText = storeNameText;
    this.storeRateText = storeRateText;
    this.tagText = tagText;
  }
}

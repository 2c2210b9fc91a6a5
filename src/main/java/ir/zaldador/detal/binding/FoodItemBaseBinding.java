/*
 * Keeps public references to a food row's add, remove and spacer images and its five MyTextView
 * labels, each taken from a subclass constructor argument.
 */
package ir.zaldador.detal.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import ir.zaldador.detal.util.MyTextView;

public abstract class FoodItemBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addButton;

  @NonNull
  public final ImageView removeButton;

  @NonNull
  public final ImageView spaceView;

  @Nullable
  public final MyTextView countText;

  @Nullable
  public final MyTextView descText;

  @Nullable
  public final MyTextView nameText;

  @Nullable
  public final MyTextView priceText;

  @Nullable
  public final MyTextView priceOffText;

  /**
   * Arguments must arrive in exactly this order. A subclass that swaps two views of the same type,
   * such as priceText and priceOffText, still compiles but wires the wrong label.
   */
  protected FoodItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addButton, CircleImageView foodImage, ImageView removeButton, ImageView spaceView,
      LinearLayout foodLayout, LinearLayout photoLayout, MyTextView countText, MyTextView descText,
      MyTextView nameText, MyTextView priceText, MyTextView priceOffText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.removeButton = removeButton;
    this.spaceView = spaceView;
    this.countText = countText;
    this.descText = descText;
    this.nameText = nameText;
    this.priceText = priceText;
    this.priceOffText = priceOffText;
  }
}
